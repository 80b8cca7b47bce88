/*
 * Resolves keys from two optional bundles, with the first bundle taking priority.
 */
package com.sybenia.shared.android.util

import android.os.Bundle

/**
 * Resolver for 2 bundles, encapsulates the logic for resolving keys from several [Bundle]s.
 */
class BundleResolver(private val first: Bundle? = null, private val second: Bundle? = null) {

    fun <T> getValue(key: String, defaultValue: T?): T? = getValue(key) ?: defaultValue

    /**
     * A key mapped to null in first falls through to second. The cast is unchecked, so a wrong T
     * fails only where the result is used.
     */
    fun <T> getValue(key: String): T? = getValueFromBundle(first, key) ?: getValueFromBundle(second, key)

    fun hasKey(key: String): Boolean = first?.get(key) != null || second?.get(key) != null

    @Suppress("UNCHECKED_CAST")
    private fun <T> getValueFromBundle(bundle: Bundle?, key: String): T? {
        return if (bundle != null && bundle.containsKey(key)) bundle.get(key) as T? else null
    }
}
