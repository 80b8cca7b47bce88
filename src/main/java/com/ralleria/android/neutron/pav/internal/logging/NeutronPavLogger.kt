/*
 * Sends each PavLogger level, with or without a throwable, to the matching Timber call. Output
 * goes to whichever Timber trees are planted. It is injectable and has no dependencies.
 */
package com.ralleria.android.neutron.pav.internal.logging

import com.mirivan.Nickelodeon.AppisodesUnity_Dev.PavLogger

import javax.inject.Inject

import timber.log.Timber

class NeutronPavLogger @Inject constructor() : PavLogger() {

    override fun logInfo(message: String) {
        Timber.i(message)
    }

    override fun logInfo(message: String, throwable: Throwable) {
        // Timber takes the throwable before the message, so the argument order is swapped here and
        // in every overload that takes a throwable.
        Timber.i(throwable, message)
    }

    override fun logError(message: String) {
        Timber.e(message)
    }

    override fun logError(message: String, throwable: Throwable) {
        Timber.e(throwable, message)
    }

    override fun logDebug(message: String) {
        Timber.d(message)
    }

    override fun logDebug(message: String, throwable: Throwable) {
        Timber.d(throwable, message)
    }

    override fun logWarning(message: String) {
        Timber.w(message)
    }

    override fun logWarning(message: String, throwable: Throwable) {
        Timber.w(throwable, message)
    }

    /**
     * No setup is done here.
     */
    override fun init() {
    }
}
