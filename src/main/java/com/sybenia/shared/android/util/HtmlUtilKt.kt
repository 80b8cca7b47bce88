@file:JvmName("HtmlUtilKt")

package com.sybenia.shared.android.util

import android.text.Spanned
import com.sybenia.shared.android.ktx.SpanInfo
import com.sybenia.shared.android.ktx.withSpansPreservedUsingMarkup

/**
 * A convenience method for using [HtmlUtil]'s method of parsing and additionally will preserve
 * any existing spans that existed on this [Spanned].
 */
fun Spanned.fromHtmlPreservingSpans(): Spanned =
    withSpansPreservedUsingMarkup(
        spans = getSpans(0, length, Any::class.java).map { span ->
            SpanInfo(
                span,
                flags = getSpanFlags(span)
            )
        },
        action = { HtmlUtil.fromHtml(it.toString()) }
    )
