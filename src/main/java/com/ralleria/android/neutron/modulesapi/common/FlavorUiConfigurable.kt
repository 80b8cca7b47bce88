package com.ralleria.android.neutron.modulesapi.common

import androidx.annotation.ColorRes

interface FlavorUiConfigurable {
    fun isRespectingOrientationConfig(): Boolean = true
    fun isRespectingStatusBarConfig(): Boolean = true
    /**
     * A null default means the status bar color is not overridden.
     */
    @ColorRes
    fun getStatusBarColorId(): Int? = null
}
