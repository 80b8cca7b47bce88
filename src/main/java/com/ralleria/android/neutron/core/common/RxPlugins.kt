/*
 * Handles errors that reach the global Rx handler: undeliverable IO, socket or interruption
 * failures and bare interruptions are only logged, and everything else is rethrown.
 */
package com.ralleria.android.neutron.core.common

import io.reactivex.exceptions.UndeliverableException

import java.io.IOException
import java.net.SocketException

import timber.log.Timber

internal fun rxErrorHandler(exception: Throwable) {
    when (exception) {
        is UndeliverableException -> {
            (exception.cause).let { cause ->
                if (cause is IOException || cause is SocketException || cause is InterruptedException) {
                    Timber.w(cause, "IO/Socket/Interrupted exception")
                } else {
                    // Rethrows the UndeliverableException wrapper itself, not its cause.
                    throw exception
                }
            }
        }
        is InterruptedException -> {
            Timber.w(exception, "Thread interrupted")
        }
        else -> {
            throw exception
        }
    }
}
