/*
 * Wraps a Resources so that text, string, quantity and array lookups go to the wrapped instance
 * first. If a lookup throws any Exception, it is logged and repeated on a second Resources. The
 * superclass is built from the wrapped instance's assets, display metrics and configuration, so
 * lookups not overridden here go through the superclass instead.
 */
package com.ralleria.android.neutron.commons.ui

import android.content.res.Resources
import timber.log.Timber

/**
 * Delegates text lookups to [resources] and retries them on lazily created
 * fallback resources when the lookup throws.
 */
class WorkaroundResources(
    private val resources: Resources,
    lazyFallbackResources: () -> Resources
) : Resources(resources.assets, resources.displayMetrics, resources.configuration) {

    /**
     * The factory runs at most once, on the first failed lookup, and the result is reused after
     * that.
     */
    private val fallbackResources by lazy(lazyFallbackResources)

    private fun <T> withFallback(resourcesMethod: Resources.() -> T): T {
        return try {
            resources.resourcesMethod()
        } catch (ex: Exception) {
            Timber.d(ex)
            // An exception thrown by the fallback is not caught and reaches the caller.
            fallbackResources.resourcesMethod()
        }
    }

    override fun getText(id: Int): CharSequence {
        return withFallback { getText(id) }
    }

    override fun getText(id: Int, def: CharSequence): CharSequence {
        return try {
            // This calls the class's own getText, so a missing id is first retried on the
            // fallback. def is returned only when the fallback also throws NotFoundException.
            getText(id)
        } catch (e: Resources.NotFoundException) {
            def
        }
    }

    override fun getString(id: Int): String {
        return withFallback { getString(id) }
    }

    override fun getQuantityText(id: Int, quantity: Int): CharSequence {
        return withFallback { getQuantityText(id, quantity) }
    }

    override fun getQuantityString(id: Int, quantity: Int): String {
        return withFallback { getQuantityString(id, quantity) }
    }

    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String {
        return withFallback { getQuantityString(id, quantity, *formatArgs) }
    }

    override fun getStringArray(id: Int): Array<String> {
        return withFallback { getStringArray(id) }
    }

    override fun getTextArray(id: Int): Array<CharSequence> {
        return withFallback { getTextArray(id) }
    }
}
