/*
 * Factory function that creates a NamedUnsafeLazy from the given initializer.
 */
@file:JvmName("NamedUnsafeLazyKt")

package com.quadafen.playplex.utils.delegates.viewbinding

fun <T> namedUnsafeLazy(initialize: (NamedUnsafeLazy<T>, String) -> T) =
    NamedUnsafeLazy(initialize)
