/*
 * Resolves a dimension through the replaceable dimenFinderInterceptor, so swapping that variable
 * changes every lookup. A missing resource becomes an exception for required lookups and null for
 * optional ones.
 */
package com.quadafen.playplex.utils.delegates.viewbinding

import android.content.res.Resources

internal object FindDimenValidator {
    val defaultDimenFinderInterceptor =
        { viewHost: Any, _: Int, dimenPropertyName: String, dimenFinder: () -> Int?, isOptional: Boolean ->
            try {
                dimenFinder()
            } catch (e: Resources.NotFoundException) {
                // Required lookups rethrow the miss as the dimen-specific exception, and optional
                // ones return null.
                if (!isOptional) throw RequiredDimenNotFoundException(viewHost, dimenPropertyName)
                else null
            }
        }

    var dimenFinderInterceptor:
            ((viewHost: Any, dimenId: Int, dimenPropertyName: String, dimenFinder: () -> Int?, isOptional: Boolean) -> Int?) =
        defaultDimenFinderInterceptor

    /**
     * A null from the interceptor also counts as missing, so a custom interceptor that returns
     * null still fails here.
     */
    fun findRequired(viewHost: Any, dimenId: Int, dimenPropertyName: String, dimenFinder: () -> Int?) =
        dimenFinderInterceptor(viewHost, dimenId, dimenPropertyName, dimenFinder, false)
            ?: throw RequiredDimenNotFoundException(viewHost, dimenPropertyName)

    fun findOptional(viewHost: Any, dimenId: Int, dimenPropertyName: String, dimenFinder: () -> Int?) =
        dimenFinderInterceptor(viewHost, dimenId, dimenPropertyName, dimenFinder, true)
}
