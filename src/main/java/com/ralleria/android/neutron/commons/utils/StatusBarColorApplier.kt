/*
 * Sets a window's status bar color from a color resource and picks light or dark status bar icons
 * by whether that color is light. The two subclasses only supply the Context and Window from an
 * Activity or a Dialog. The color is resolved against that context's theme and handed to
 * Statusbar.animateColor.
 */
package com.ralleria.android.neutron.commons.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Window
import androidx.annotation.ColorRes
import com.sybenia.shared.android.ktx.getColorCompat
import com.ralleria.android.neutron.commons.ui.Statusbar

sealed class StatusBarColorApplier(private val context: Context, private val window: Window?) {

    class ActivityWindow(activity: Activity) : StatusBarColorApplier(activity, activity.window)

    class DialogWindow(dialog: Dialog) : StatusBarColorApplier(dialog.context, dialog.window)

    /**
     * @param colorId is Resource id from resource color folder
     */
    fun setStatusBarBackgroundAndIconColor(@ColorRes colorId: Int) {
        val resources = context.resources
        val isBackgroundColorLight: Boolean
        val backgroundColor = resources.getColorCompat(colorId, context.theme).also {
            isBackgroundColorLight = isColorLight(it)
        }
        setStatusBarColor(backgroundColor, isBackgroundColorLight)
    }

    /**
     * Dialog.window can be null, and in that case nothing happens.
     */
    private fun setStatusBarColor(color: Int, isColorLight: Boolean) {
        window?.run {
            Statusbar.animateColor(this, color, isColorLight)
        }
    }
}
