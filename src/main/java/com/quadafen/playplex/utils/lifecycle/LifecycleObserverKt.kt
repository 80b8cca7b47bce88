/*
 * Attaches the receiver to the lifecycle, then returns it for chaining.
 */
@file:JvmName("LifecycleObserverKt")

package com.quadafen.playplex.utils.lifecycle

fun <T : LifecycleObserver> T.observe(lifecycle: ObservableLifecycle): T {
    lifecycle.attach(this)
    return this
}
