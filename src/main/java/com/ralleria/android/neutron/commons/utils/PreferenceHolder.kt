/*
 * Property delegate that caches a persisted value: the first read loads it from storage, later
 * reads return the cache, and writes go to storage before the cache. Lock is a single shared
 * object, so every holder of every subclass serializes on the same monitor.
 */
package com.ralleria.android.neutron.commons.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class PreferenceHolder<T : Any> : ReadWriteProperty<Any?, T> {
    object Lock

    protected lateinit var cachedValue: T

    @Volatile
    protected var initialized = false

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        synchronized(Lock) {
            if (!initialized) {
                cachedValue = getValueFromPersistentStorage()
                initialized = true
            }
            cachedValue
        }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
        synchronized(Lock) {
            putValueToPersistentStorage(value)
            cachedValue = value
            initialized = true
        }

    protected abstract fun getValueFromPersistentStorage(): T

    protected abstract fun putValueToPersistentStorage(value: T)
}
