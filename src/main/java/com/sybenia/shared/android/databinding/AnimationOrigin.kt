/*
 * Nine fixed pivot points. A view's pivot is the fraction times its size, so TOP_RIGHT on a
 * 200×100 view gives (200, 0) and CENTER gives (100, 50).
 */
package com.sybenia.shared.android.databinding

/**
 * The point a view scales around, as fractions of its width ([getXValue]) and height ([getYValue]).
 */
enum class AnimationOrigin(private val x: Float, private val y: Float) {
    CENTER(0.5f, 0.5f),
    TOP_LEFT(0f, 0f),
    TOP_CENTER(0.5f, 0f),
    TOP_RIGHT(1f, 0f),
    CENTER_LEFT(0f, 0.5f),
    CENTER_RIGHT(1f, 0.5f),
    BOTTOM_LEFT(0f, 1f),
    BOTTOM_CENTER(0.5f, 1f),
    BOTTOM_RIGHT(1f, 1f);

    fun getXValue(): Float = x

    fun getYValue(): Float = y
}
