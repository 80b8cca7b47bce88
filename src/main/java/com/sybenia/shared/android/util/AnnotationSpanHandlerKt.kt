@file:JvmName("AnnotationSpanHandlerKt")

package com.sybenia.shared.android.util

import android.content.Context
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import com.sybenia.shared.android.ktx.asSpannableString

/**
 * Iterates over all the spans contained within this [SpannableString] and passes the [Annotation]
 * spans to the [AnnotationSpanHandler] where they will be handled (if it chooses to handle it).
 */
fun SpannableString.handleAnnotationSpans(
    annotationSpanHandler: AnnotationSpanHandler,
    context: Context
): SpannableString = apply {
    // Handlers work on this same instance, which is returned, so their span changes reach the
    // caller.
    getSpans(
        0,
        length,
        Annotation::class.java
    ).forEach { annotation ->
        // The Annotation overload of canHandle is consulted here, so handlers may decide by value.
        if (annotationSpanHandler.canHandle(annotation)) {
            annotationSpanHandler.handleAnnotationSpan(this, annotation, context)
        }
    }
}

/**
 * Iterates over all the spans contained within this [Spanned] object and passes the [Annotation]
 * spans to the [AnnotationSpanHandler] where they will be handled (if it chooses to handle it).
 */
fun Spanned.withAnnotationSpanHandler(
    annotationSpanHandler: AnnotationSpanHandler?,
    context: Context
): Spanned = if (annotationSpanHandler == null) {
    // A null handler returns the original Spanned as is, without converting it to a
    // SpannableString.
    this
} else {
    asSpannableString().handleAnnotationSpans(annotationSpanHandler, context)
}
