/*
 * Holds optional styling values; the constructor's textColor and textSize are exposed as color and
 * size, and isUnderlined defaults to false.
 */
package com.ralleria.android.neutron.commons.utils

import android.graphics.Typeface
import androidx.annotation.ColorInt

/**
 * Style of a clickable part of a text. A null typeface, color or size keeps the value of the
 * surrounding text.
 */
class ClickableTextStyle(
    val typeface: Typeface? = null,
    @ColorInt textColor: Int? = null,
    textSize: Float? = null,
    val isUnderlined: Boolean = false
) {
    @ColorInt
    val color: Int? = textColor

    /** Text size in pixels. */
    val size: Float? = textSize
}
