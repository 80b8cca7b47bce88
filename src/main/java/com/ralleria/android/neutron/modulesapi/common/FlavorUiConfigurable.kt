/*
 * Per-flavor UI switches whose defaults respect the orientation and status bar config and apply no
 * status bar color override.
 */
package com.ralleria.android.neutron.modulesapi.common

import androidx.annotation.ColorRes

interface FlavorUiConfigurable {
    val isRespectingOrientationConfig: Boolean get() = true
    val isRespectingStatusBarConfig: Boolean get() = true
    @get:ColorRes
    val statusBarColorId: Int? get() = null
}
