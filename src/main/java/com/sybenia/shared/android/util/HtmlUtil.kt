/*
 * Uses legacy mode, which separates block elements with blank lines, and is static so Java callers
 * can call it directly.
 */
package com.sybenia.shared.android.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Turns HTML markup into styled text, the same way on every API level. */
object HtmlUtil {
    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
