package com.sybenia.shared.android.ktx

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/**
 * We need to access to the view behind to the snack bar. Unfortunately this view is not exposed
 * in the api of snackbar.
 */
fun Snackbar.getContentTextView(): TextView {
    // Finds the message view by the Material library's snackbar_text id.
    return view.findViewById(com.google.android.material.R.id.snackbar_text)
}
