package com.quadafen.playplex.domain.model

/**
 * The navigation bar of a screen: where to load its items from.
 */
data class Navigation(val dataSource: String)
