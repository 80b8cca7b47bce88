/*
 * Applies fonts named by "font" annotations across the whole string, using the same name lookup
 * and span flags as FontSpanAnnotationHandler but without a handler.
 */
package com.quadafen.playplex.utils

import android.content.Context
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString

import androidx.core.content.res.ResourcesCompat

/**
 * Mutates and returns the same instance, so calls can be chained; annotations naming unknown fonts
 * are ignored.
 */
fun SpannableString.setFontsFromAnnotations(context: Context): SpannableString =
        getSpans(0, length, Annotation::class.java).forEach { annotation ->
            if (annotation.key == "font") {
                val fontResourceValue = annotation.value
                val resourceId = context.resources.getIdentifier(fontResourceValue, "font", context.packageName)
                if (resourceId != 0) {
                    val font = ResourcesCompat.getFont(context, resourceId)
                    setSpan(FontSpan(font), getSpanStart(annotation), getSpanEnd(annotation), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        }
                .let { this }
