package com.quadafen.playplex.data.model

/**
 * The label to show over an item's tile ("type", e.g. "new_episodes") and its text.
 */
data class RibbonAPI(
    val type: String? = null,
    val text: String? = null
)
