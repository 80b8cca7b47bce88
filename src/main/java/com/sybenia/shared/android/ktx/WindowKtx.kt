/*
 * Window extensions that keep the screen on, choose the display cutout mode and show or hide the
 * status and navigation bars. The bar functions use WindowInsetsController from API 30 (R) up, and
 * window flags or decor view system UI flags below that.
 */
package com.sybenia.shared.android.ktx

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

public fun Window.addKeepScreenOnFlag() {
    addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

/**
 * Clears the same FLAG_KEEP_SCREEN_ON that addKeepScreenOnFlag sets, whatever the name says.
 */
public fun Window.removeKeepScreenOffFlag() {
    clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

public fun Window.setCutoutModeEnabled(enabled: Boolean) {
    // The attributes are assigned back because the window applies a changed mode only through the
    // setter; editing the returned object alone is not enough.
    attributes = attributes.apply {
        val mode = if (enabled) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        }
        layoutInDisplayCutoutMode = mode
    }
}

/**
 * Set the visible state of this window status bar
 * [visible]: True to make visible
 */
@Suppress("deprecation")
public fun Window.setStatusBarVisible(visible: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (visible) {
            insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            insetsController?.hide(WindowInsets.Type.statusBars())
        }
    } else {
        if (visible) {
            // Below R, status bar visibility follows FLAG_FULLSCREEN on the window.
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}

/**
 * Set the visible state of this window's bottom navigation bar
 * [visible]: True to make visible
 */
@Suppress("deprecation")
public fun Window.setBottomNavigationBarVisible(visible: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (visible) {
            decorView.windowInsetsController?.show(WindowInsets.Type.navigationBars())
        } else {
            decorView.windowInsetsController?.hide(WindowInsets.Type.navigationBars())
            // Bars hidden this way come back for a while on a swipe; this behavior is set only
            // when hiding.
            decorView.windowInsetsController?.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        decorView.systemUiVisibility = if (visible) {
            // Clears only the hide-navigation bit; the immersive sticky bit set when hiding stays
            // on.
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv()
        } else {
            decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }
}
