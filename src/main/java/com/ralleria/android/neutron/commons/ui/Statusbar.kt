/*
 * Sets the status bar icon contrast and gives the color to a ColorPropertyAnimator on the window's
 * statusBarColor property with 300 ms; below API M neither is applied.
 */
package com.ralleria.android.neutron.commons.ui

import android.os.Build
import android.view.View
import android.view.Window

object Statusbar {
    fun animateColor(window: Window, color: Int, light: Boolean) {
        val animator = ColorPropertyAnimator(
            window,
            "statusBarColor",
            300L
        )
        // No dark icons without M
        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            val decorView = window.decorView
            decorView.systemUiVisibility = if (light) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
            animator.color = color
        }
    }
}
