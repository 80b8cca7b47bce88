/*
 * Removes every UnderlineSpan across the full text range and leaves other spans untouched.
 */
package com.sybenia.shared.android.ktx

import android.text.Editable
import android.text.style.UnderlineSpan

fun Editable.removeUnderlineSpan() {
    getSpans(0, this.length, UnderlineSpan::class.java).forEach { span: UnderlineSpan? -> removeSpan(span) }
}
