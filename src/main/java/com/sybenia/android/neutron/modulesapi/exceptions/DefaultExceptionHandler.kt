/*
 * Logs each handled exception, general or connection failure, as an error through Timber,
 * whichever of the three overloads receives it.
 */
package com.sybenia.android.neutron.modulesapi.exceptions

import java.net.ConnectException

import timber.log.Timber

object DefaultExceptionHandler : BaseExceptionHandler {

    override fun handleException(e: Throwable) {
        Timber.e(e)
    }

    override fun handleException(extraMessage: String, e: Throwable) {
        Timber.e(e)
    }

    override fun handleException(e: ConnectException) {
        Timber.e(e)
    }
}
