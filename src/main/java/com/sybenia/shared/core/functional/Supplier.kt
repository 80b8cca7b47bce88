/*
 * Single-method interface that supplies a value and accepts lambdas.
 */
package com.sybenia.shared.core.functional

/** Supplies a value each time [get] is called. */
fun interface Supplier<T> {
    fun get(): T
}
