package com.quadafen.playplex.domain.model

/**
 * A screen and the A/B test the feed put the user in for it, if any.
 */
data class ScreenWithAbTest(
    val screen: Screen,
    val abTest: AbTest?
)
