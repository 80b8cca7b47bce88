/*
 * Holds a hidden flag; applyTo puts the activity into full-screen system UI only when hidden,
 * otherwise does nothing.
 */
package com.ralleria.android.neutron.modulesapi.core.ui

import android.app.Activity

import com.sybenia.shared.android.ktx.adjustSystemUIVisibilityForFullScreen

class SystemStatusBarConfig(
    @get:JvmName("isHidden")
    val isHidden: Boolean
) {

    fun applyTo(activity: Activity) {
        if (isHidden) {
            activity.adjustSystemUIVisibilityForFullScreen()
        }
    }
}
