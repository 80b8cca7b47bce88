package com.ralleria.android.auth.internal.base.extensions

/**
 * Signals [retryWhenValue] that the value asks for another try.
 */
class RetryException : Exception("Retry requested for the emitted value")
