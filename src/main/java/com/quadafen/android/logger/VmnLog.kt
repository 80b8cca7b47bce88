package com.quadafen.android.logger

import timber.log.Timber

/**
 * It is a wrapper class of [Timber].
 *
 * [VmnLog] sets logic and the way of logs behaviors
 *
 * This class adds extra checking for a planted log trees,
 * otherwise it allows to execute any Timber class methods
 */
object VmnLog {
    /**
     * Removes all planted trees and plants the given handler, if any
     */
    @JvmStatic
    @JvmOverloads
    fun install(handler: Timber.Tree? = null) {
        // Uprooting first means repeated calls replace the tree instead of stacking duplicates;
        // passing null leaves no tree at all.
        Timber.uprootAll()
        handler?.let { Timber.plant(it) }
    }

    @JvmStatic
    fun v(message: String) = log { Timber.v(message) }

    /**
     * Java callers also get an overload taking only the throwable, with an empty message.
     */
    @JvmStatic
    @JvmOverloads
    fun v(message: String = "", t: Throwable) = log { Timber.v(t, message) }

    @JvmStatic
    fun d(message: String) = log { Timber.d(message) }

    @JvmStatic
    @JvmOverloads
    fun d(message: String = "", t: Throwable) = log { Timber.d(t, message) }

    @JvmStatic
    fun i(message: String) = log { Timber.i(message) }

    @JvmStatic
    @JvmOverloads
    fun i(message: String = "", t: Throwable) = log { Timber.i(t, message) }

    @JvmStatic
    fun w(message: String) = log { Timber.w(message) }

    @JvmStatic
    @JvmOverloads
    fun w(message: String = "", t: Throwable) = log { Timber.w(t, message) }

    @JvmStatic
    fun e(message: String) = log { Timber.e(message) }

    @JvmStatic
    @JvmOverloads
    fun e(message: String = "", t: Throwable) = log { Timber.e(t, message) }

    @JvmStatic
    @JvmOverloads
    fun wtf(message: String = "", t: Throwable) = log { Timber.wtf(t, message) }

    private fun log(action: () -> Unit) {
        // With no planted tree, as before install or after install(null), messages are dropped
        // here.
        if (Timber.treeCount() != 0) {
            action()
        }
    }
}
