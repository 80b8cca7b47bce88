/*
 * An LruCache that passes each value evicted for space to onValueEvicted; explicit removals and
 * replacements made by put do not trigger it.
 */
package com.ralleria.android.neutron.commons.audio

import android.util.LruCache

class EvictionNotifyingLruCache<K, V>(
    maxSize: Int,
    val onValueEvicted: (V) -> Unit
) : LruCache<K, V>(maxSize) {
    override fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V?) {
        if (evicted && oldValue != null) {
            onValueEvicted(oldValue)
        }
    }
}
