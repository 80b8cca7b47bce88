/*
 * The operator functions allow indexing syntax, as in store[key] = value.
 */
package com.ralleria.android.auth.internal.base.repository

/**
 * A small persistent map, such as a shared preferences file.
 */
interface KeyValueStore<T> {

    operator fun get(key: String): T?

    operator fun set(key: String, value: T)

    fun remove(key: String)
}
