package com.sybenia.shared.android.util

import android.content.Context
import android.text.Annotation
import android.text.SpannableString

/**
 * Interface that acts as an Observer for the creation of [Annotation] spans. A handler can be attached
 * to hook up logic for handling the [Annotation] spans.
 */
interface AnnotationSpanHandler {

    /**
     * @param key The key for the current Annotation. (ie. <annotation key=”key”>)
     * @return Whether or not to handle this Annotation span.
     */
    fun canHandle(key: String): Boolean

    /**
     * @param annotation the annotation which should be styles.
     * @return whether or not this Annotation should be handled, defaults to using [canHandle] with [Annotation.getKey]
     */
    fun canHandle(annotation: Annotation): Boolean = canHandle(annotation.key)

    /**
     * Modifies or otherwise handles the given Annotation.
     */
    fun handleAnnotationSpan(spannable: SpannableString, annotation: Annotation, context: Context)
}
