/*
 * Returns the receiver, calling the initializer only when the receiver is null.
 */
package com.sybenia.shared.core

fun <V> V?.orDefault(defaultValueInitializer: () -> V): V = this ?: defaultValueInitializer()
