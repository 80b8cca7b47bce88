/*
 * Stands between HtmlGameViewWrapper and whichever listener the screen supplies, so the container
 * keeps one fixed object while the real listener is swapped or cleared.
 */
package com.ralleria.android.neutron.game.internal.utils

import com.obvitro.olmec.game.container.HtmlGameViewWrapper

/**
 * The one listener a game view gives its container. It forwards every event to the listener set
 * last, which can come (through data binding) before or after the container is set up; events with
 * no listener set are dropped.
 */
internal class EventListenerWrapper : HtmlGameViewWrapper.EventListener {

    /**
     * Null until setListener is first called, and null again after setListener(null).
     */
    private var listener: HtmlGameViewWrapper.EventListener? = null

    fun setListener(listener: HtmlGameViewWrapper.EventListener?) {
        this.listener = listener
    }

    override fun onCriticalError(exception: Exception?) {
        // Each override uses a safe call, so an event that arrives with no listener is a no-op
        // rather than an error. Exceptions and messages are passed through unchanged, nulls
        // included.
        listener?.onCriticalError(exception)
    }

    override fun onSilentError(exception: Exception?) {
        listener?.onSilentError(exception)
    }

    override fun onGameExit() {
        listener?.onGameExit()
    }

    override fun onGameLoadingStarted() {
        listener?.onGameLoadingStarted()
    }

    override fun onGameLoadingError(errorMessage: String?) {
        listener?.onGameLoadingError(errorMessage)
    }

    override fun onGameLoadingFinished() {
        listener?.onGameLoadingFinished()
    }
}
