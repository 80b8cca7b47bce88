@file:JvmName("LifecycleLoggerKt")

package com.quadafen.playplex.utils.lifecycle

/**
 * Does no logging; returns the receiver unchanged.
 */
fun ObservableLifecycle.logCat(
    tag: String = "Lifecycle",
    verbosity: Verbosity = Verbosity.VERBOSE
): ObservableLifecycle {
    // Returns the receiver unchanged so the call can sit in a chain.
    return this
}
