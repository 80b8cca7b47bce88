/*
 * Resolves color resources for the binding delegates and decides what happens when one is missing.
 * Both entry points call the replaceable colorFinderInterceptor with an optional flag: false for
 * findRequired and true for findOptional. The default interceptor runs the finder. On
 * Resources.NotFoundException it returns null for optional lookups and throws
 * RequiredColorNotFoundException for required ones.
 */
package com.quadafen.playplex.utils.delegates.viewbinding

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

@Suppress("UNUSED_PARAMETER")
object FindColorValidator {

    /**
     * The default ignores colorId. Exceptions other than Resources.NotFoundException propagate
     * unchanged.
     */
    @SuppressLint("ResourceType")
    val defaultColorFinderInterceptor: (Any, Int, String, () -> Int, Boolean) -> Int? =
            { viewHost: Any,
              colorId: Int,
              colorPropertyName: String,
              colorFinder: () -> Int,
              optional: Boolean ->
                try {
                    colorFinder()
                } catch (e: Resources.NotFoundException) {
                    if (optional) null
                    else throw RequiredColorNotFoundException(viewHost, colorPropertyName)
                }
            }

    /**
     * This is mutable state shared by every caller. Assigning it changes all later lookups, and a
     * replacement signals a missing color by returning null.
     */
    var colorFinderInterceptor: (Any, Int, String, () -> Int, Boolean) -> Int? = defaultColorFinderInterceptor

    @ColorInt
    fun findRequired(viewHost: Any,
                     @ColorRes
                     colorId: Int,
                     colorPropertyName: String,
                     colorFinder: () -> Int): Int {
        // The elvis throw handles a replacement interceptor that returns null for a required
        // color. The default interceptor throws before that point.
        return colorFinderInterceptor(viewHost, colorId, colorPropertyName, colorFinder, false)
                ?: throw RequiredColorNotFoundException(viewHost, colorPropertyName)
    }

    /**
     * Any null from the interceptor is passed straight back to the caller.
     */
    @ColorInt
    fun findOptional(viewHost: Any,
                     @ColorRes
                     colorId: Int,
                     colorPropertyName: String,
                     colorFinder: () -> Int): Int? =
            colorFinderInterceptor(viewHost, colorId, colorPropertyName, colorFinder, true)
}
