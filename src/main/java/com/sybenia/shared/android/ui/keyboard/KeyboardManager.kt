/*
 * Gets the input method service from the view's context and asks it to show or hide the keyboard
 * for that view.
 */
package com.sybenia.shared.android.ui.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import javax.inject.Inject

/** Shows and hides the soft keyboard for a view. */
class KeyboardManager @Inject constructor() {

    fun hideKeyboard(view: View) {
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // The input method shows the keyboard only for the focused view, so the view takes focus
        // first.
        view.requestFocus()
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
