/*
 * Holds a width and a height; sizeOf is only a shortcut for the constructor.
 */
package com.sybenia.shared.core

/** A width and a height, in pixels unless the caller says otherwise. */
data class Size(val width: Int, val height: Int)

fun sizeOf(width: Int, height: Int): Size = Size(width, height)
