/*
 * Wraps the process-wide lifecycle from ProcessLifecycleOwner so callers can read its current
 * state and register observers on it.
 */
package com.quadafen.playplex.arch

import androidx.lifecycle.ProcessLifecycleOwner

class ApplicationLifecycle {
    private val lifecycle = ProcessLifecycleOwner.get().lifecycle

    fun getCurrentState() = lifecycle.currentState

    fun addObserver(lifecycleObserver: androidx.lifecycle.LifecycleObserver) = lifecycle.addObserver(lifecycleObserver)
}
