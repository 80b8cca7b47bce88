/*
 * Fetches views through a replaceable interceptor and checks the result against the expected class
 * before casting it. Required lookups throw when the view is absent or of the wrong type. Optional
 * lookups return null when absent but still throw on a wrong type. The default interceptor just
 * calls the finder and ignores the name, class and optional flag.
 */
package com.quadafen.playplex.utils.delegates.viewbinding

import android.view.View
import com.quadafen.playplex.utils.instanceOf

internal object FindViewValidator {
    val defaultViewFinderInterceptor =
        { viewFinder: () -> View?, _: String, _: Class<*>, _: Boolean -> viewFinder() }

    var viewFinderInterceptor:
            ((viewFinder: () -> View?, viewPropertyName: String, viewClass: Class<*>, isOptional: Boolean) -> View?) =
        defaultViewFinderInterceptor

    @Suppress("UNCHECKED_CAST")
    fun <V : View> findRequired(
        viewHost: Any,
        viewPropertyName: String,
        viewClass: Class<*>,
        viewFinder: () -> View?,
    ): V {
        val view = viewFinderInterceptor(viewFinder, viewPropertyName, viewClass, false)
        // A view that passes the class check is cast unchecked to V. Only when the check fails
        // does the code tell a missing view apart from a mismatched one and report both the found
        // and the expected class.
        return if (view.instanceOf(viewClass)) view as V else when (view) {
            null -> throw RequiredViewNotFoundException(viewHost, viewPropertyName)
            else -> throw RequiredViewFoundWithWrongTypeException(
                viewHost,
                viewPropertyName,
                view::class.java,
                viewClass
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <V : View> findOptional(
        viewHost: Any,
        viewPropertyName: String,
        viewClass: Class<*>,
        viewFinder: () -> View?,
    ): V? =
        viewFinderInterceptor(
            viewFinder,
            viewPropertyName,
            viewClass,
            true
        ).let { view ->
            if (view.instanceOf(viewClass)) view as V else when (view) {
                null -> null
                else -> throw OptionalViewFoundWithWrongTypeException(
                    viewHost,
                    viewPropertyName,
                    view::class.java,
                    viewClass
                )
            }
        }
}
