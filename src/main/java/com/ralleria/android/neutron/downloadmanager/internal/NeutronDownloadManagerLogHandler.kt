/*
 * Adapts the download library's LogHandle interface to Timber, sending each message to the
 * matching Timber log level.
 */
package com.ralleria.android.neutron.downloadmanager.internal

import com.novoda.downloadmanager.LogHandle
import timber.log.Timber

class NeutronDownloadManagerLogHandler : LogHandle {
    /**
     * Each vararg argument becomes its own log entry through string templating. A null argument
     * logs as "null", and a call with no messages logs nothing.
     */
    override fun i(vararg message: Any?) = message.forEach {
        Timber.i("$it")
    }

    override fun w(vararg message: Any?) = message.forEach {
        Timber.w("$it")
    }

    /**
     * The Throwable overloads attach the same throwable to every entry, so passing two messages
     * logs the stack trace twice.
     */
    override fun w(t: Throwable?, vararg message: Any?) = message.forEach {
        Timber.w(t, "$it")
    }

    override fun v(vararg message: Any?) = message.forEach {
        Timber.v("$it")
    }

    override fun e(vararg message: Any?) = message.forEach {
        Timber.e("$it")
    }

    override fun e(t: Throwable?, vararg message: Any?) = message.forEach {
        Timber.e(t, "$it")
    }

    override fun d(vararg message: Any?) = message.forEach {
        Timber.d("$it")
    }

    override fun d(t: Throwable?, vararg message: Any?) = message.forEach {
        Timber.d(t, "$it")
    }
}
