/*
 * Two options: the Remote singleton, or a Default timeout.
 */
package com.ralleria.android.neutron.modulesapi.player

/**
 * Where the time after which the player controls hide comes from.
 */
sealed class ControlsTimeoutStrategy {
    /**
     * The timeout comes from the remote player configuration.
     */
    object Remote : ControlsTimeoutStrategy()

    /**
     * A fixed timeout in seconds, so Default(5) hides the controls after five seconds.
     */
    data class Default(val timeoutSeconds: Int) : ControlsTimeoutStrategy()
}
