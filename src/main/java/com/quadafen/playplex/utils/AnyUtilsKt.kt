/*
 * Provides a lazy delegate without synchronization and an instance check that returns false for
 * null.
 */
package com.quadafen.playplex.utils

import kotlin.LazyThreadSafetyMode

fun <T> unsafeLazy(initializer: () -> T) = lazy(LazyThreadSafetyMode.NONE, initializer)

fun Any?.instanceOf(clazz: Class<*>) = clazz.isInstance(this)
