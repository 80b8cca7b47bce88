/*
 * Contract for reporting errors, with separate overloads for connection failures and for errors
 * given extra context.
 */
package com.sybenia.android.neutron.modulesapi.exceptions

import java.net.ConnectException

/**
 * Handles the errors a screen can't recover from by itself.
 */
interface BaseExceptionHandler {
    fun handleException(e: ConnectException)
    fun handleException(e: Throwable)
    fun handleException(extraMessage: String, e: Throwable)
}
