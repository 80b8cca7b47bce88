package com.ralleria.android.neutron.commons.utils

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes

/**
 * Resource ids of a text decoration. A null font, color or size keeps the paint's own value.
 */
data class DecorableTextStyle(
    val isUnderlineText: Boolean = false,
    val isStrikeThruText: Boolean = false,
    @FontRes val font: Int? = null,
    @ColorRes val color: Int? = null,
    @DimenRes val size: Int? = null
)
