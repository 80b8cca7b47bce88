/*
 * Forwards display settings to the dialog's window and root view; a null dialog, window or view
 * skips that step, and cutout mode needs API 28 or newer.
 */
package com.sybenia.shared.android.ktx

import android.os.Build

import androidx.fragment.app.DialogFragment

fun DialogFragment.setFullscreenIncludingCutout(enabled: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        dialog?.window?.setCutoutModeEnabled(enabled)
    }
    view?.setFullScreenEnabled(enabled)
}

fun DialogFragment.setBottomNavigationBarVisible(visible: Boolean) = dialog?.window?.setBottomNavigationBarVisible(visible)

fun DialogFragment.setWindowStatusBarVisible(visible: Boolean) = dialog?.window?.setStatusBarVisible(visible)
