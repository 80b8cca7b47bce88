package com.quadafen.playplex.tv.modulesapi.elements

/**
 * A focus move about to leave the item at position in direction (View.FOCUS_*), in a list of
 * itemCount items.
 */
data class FocusIntercept(
    val position: Int,
    val direction: Int,
    val itemCount: Int
)
