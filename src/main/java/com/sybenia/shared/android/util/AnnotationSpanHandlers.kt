/*
 * Combines several handlers, checked in the order they were added. It can handle an annotation if
 * any child can, and it passes the span only to the first child that accepts it, so later matching
 * handlers never run.
 */
package com.sybenia.shared.android.util

import android.content.Context
import android.text.Annotation
import android.text.SpannableString

class AnnotationSpanHandlers : AnnotationSpanHandler {

    private val handlers: MutableList<AnnotationSpanHandler> = mutableListOf()

    override fun canHandle(key: String): Boolean = handlers.any { it.canHandle(key) }

    override fun canHandle(annotation: Annotation): Boolean = handlers.any { it.canHandle(annotation) }

    override fun handleAnnotationSpan(
        spannable: SpannableString,
        annotation: Annotation,
        context: Context
    ) {
        handlers.firstOrNull { it.canHandle(annotation) }
            ?.handleAnnotationSpan(spannable, annotation, context)
    }

    fun clear() {
        handlers.clear()
    }

    operator fun plusAssign(element: AnnotationSpanHandler) {
        handlers.add(element)
    }

    /**
     * Removes one equal entry; a handler added twice stays registered once.
     */
    operator fun minusAssign(element: AnnotationSpanHandler) {
        handlers.remove(element)
    }
}
