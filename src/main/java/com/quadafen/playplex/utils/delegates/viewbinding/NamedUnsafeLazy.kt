package com.quadafen.playplex.utils.delegates.viewbinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 *  Like [lazy], but the initializer also receives the name of the delegated property,
 *  and the cached value can be cleared with [reset].
 */
class NamedUnsafeLazy<out T>(
    private val initialize: (NamedUnsafeLazy<T>, String) -> T
) : ReadOnlyProperty<Any?, T> {

    /**
     * Reading before provideDelegate ran throws UninitializedPropertyAccessException.
     */
    private lateinit var propertyName: String

    /**
     * A sentinel instead of null, so a null result is cached too.
     */
    private var _value: Any? = UNINITIALISED

    /**
     * Not synchronized. Concurrent first reads may each run the initializer.
     */
    fun getValue(): T {
        if (_value == UNINITIALISED) {
            _value = initialize(this, propertyName)
        }
        @Suppress("UNCHECKED_CAST")
        return _value as T
    }

    fun reset() {
        _value = UNINITIALISED
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getValue()
    }

    /**
     * Becomes false again after reset.
     */
    val initialized: Boolean get() = _value != UNINITIALISED

    // Captures the delegated property's name so it can be passed to the initializer.
    operator fun provideDelegate(receiver: Any?, property: KProperty<*>): NamedUnsafeLazy<T> = apply {
        propertyName = property.name
    }
}

/** Marks a [NamedUnsafeLazy] whose initializer has not run (or was reset). */
private object UNINITIALISED
