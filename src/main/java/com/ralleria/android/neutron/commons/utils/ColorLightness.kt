/*
 * Calls a color light when androidx's calculateLuminance, 0 for black and 1 for white, is strictly
 * above the threshold, so exactly 0.5 counts as dark.
 */
@file:JvmName("ColorLightness")

package com.ralleria.android.neutron.commons.utils

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils as AndroidColorUtils

private const val LIGHT_LUMINANCE_THRESHOLD = 0.5

/**
 * A color is light when its relative luminance is above one half, so dark content contrasts with it.
 */
fun isColorLight(@ColorInt color: Int): Boolean =
    AndroidColorUtils.calculateLuminance(color) > LIGHT_LUMINANCE_THRESHOLD
