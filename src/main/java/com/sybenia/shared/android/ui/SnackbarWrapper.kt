/*
 * Builds long Snackbars on the activity's content view and returns null when that view is not
 * found; callers must call show themselves.
 */
package com.sybenia.shared.android.ui

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

class SnackbarWrapper(activity: Activity) {
    private val view = activity.findViewById<View?>(android.R.id.content)
    fun makeLongSnackbar(@StringRes textResId: Int): Snackbar? = makeSnackbar(textResId, Snackbar.LENGTH_LONG)
    private fun makeSnackbar(@StringRes textResId: Int, length: Int): Snackbar? {
        // Without a view the text falls back to empty, but the overload below then returns null
        // anyway.
        val text: String = view?.resources?.getString(textResId) ?: ""
        return makeSnackbar(text, length)
    }

    private fun makeSnackbar(text: String, length: Int): Snackbar? {
        return view?.let { v -> Snackbar.make(v, text, length) }
    }
}
