/*
 * Works like require, except that a failed check is logged through Timber as an
 * IllegalArgumentException instead of being thrown.
 */
package com.ralleria.android.eden.internal

import timber.log.Timber

internal inline fun lenientRequire(value: Boolean, lazyMessage: () -> Any) {
    if (value) return
    val message = lazyMessage()
    Timber.e(IllegalArgumentException(message.toString()))
}
