/*
 * Turns "font" annotations in a string resource into FontSpans. The annotation value is the name
 * of a font resource, which is looked up in the app package and applied over the annotation's
 * start and end.
 */
package com.quadafen.playplex.utils

import android.content.Context
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString

import androidx.core.content.res.ResourcesCompat

import com.sybenia.shared.android.util.AnnotationSpanHandler

class FontSpanAnnotationHandler : AnnotationSpanHandler {
    override fun canHandle(key: String): Boolean {
        return key == "font"
    }

    override fun handleAnnotationSpan(spannable: SpannableString, annotation: Annotation, context: Context) {
        if (annotation.key == "font") {
            val fontResourceValue = annotation.value
            // getIdentifier returns 0 when no font resource with that name exists in the app
            // package, and such annotations are skipped.
            val resourceId = context.resources.getIdentifier(fontResourceValue, "font", context.packageName)
            if (resourceId != 0) {
                val font = ResourcesCompat.getFont(context, resourceId)
                // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge of the range take
                // the font too.
                spannable.setSpan(FontSpan(font), spannable.getSpanStart(annotation), spannable.getSpanEnd(annotation), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }
}
