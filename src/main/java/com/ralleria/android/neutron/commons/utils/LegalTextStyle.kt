package com.ralleria.android.neutron.commons.utils

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes

/**
 * Resource ids of the style given to the links of a legal text.
 */
data class LegalTextStyle(
    @ColorRes val color: Int,
    @DimenRes val size: Int,
    @FontRes val font: Int
)
