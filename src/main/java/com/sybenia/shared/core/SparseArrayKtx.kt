/*
 * Adds helpers to SparseArray and SparseIntArray: iterables over stored values in index order, and
 * lookups that fall back to a default or store a new one.
 */
package com.sybenia.shared.core

import android.util.SparseArray
import android.util.SparseIntArray

fun <E> SparseArray<E>.iterator(): Iterable<E> {
    return object : Iterable<E> {
        override fun iterator(): Iterator<E> = object : Iterator<E> {
            var index: Int = 0

            override fun hasNext(): Boolean = index < size()

            override fun next(): E {
                // Reads by index, so values come out in ascending key order; each iterator() call
                // restarts at index 0.
                val keyAt: Int = keyAt(index++)
                return get(keyAt)
            }
        }
    }
}

fun SparseIntArray.iterator(): Iterable<Int> {
    return object : Iterable<Int> {
        override fun iterator(): Iterator<Int> = object : Iterator<Int> {
            var index: Int = 0

            override fun hasNext(): Boolean = index < size()

            override fun next(): Int {
                val keyAt = keyAt(index++)
                return get(keyAt)
            }
        }
    }
}

inline fun <V> SparseArray<V>.getWithDefault(key: Int, initializer: () -> V): V = get(key) ?: initializer()

inline fun <E : Any> SparseArray<E>.getOrPut(key: Int, initializer: () -> E): E {
    // A stored null counts as missing, so the initializer's result is put in its place.
    var _elementAt: E? = get(key)
    if (_elementAt == null) {
        _elementAt = initializer()
        put(key, _elementAt)
    }
    return _elementAt
}

inline fun <E> SparseArray<E>.getNullable(key: Int): E? = get(key)

/**
 * The argument goes to valueAt, so it is an index, not a key.
 */
inline fun <E> SparseArray<E>.valueAtNullable(key: Int): E? = valueAt(key)
