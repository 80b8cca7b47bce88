/*
 * Plugin switches and tuning values for the player, each with a default so callers set only what
 * differs.
 */
package com.ralleria.android.neutron.player.mediator.config

/**
 * Bento, FreeWheel, Moat, Open Measurement and Amazon A9 default to off.
 */
data class PluginConfig(
    val captionsEnabled: Boolean = true,
    val bentoEnabled: Boolean = false,
    val youboraEnabled: Boolean = true,
    val mediaControlsEnabled: Boolean = true,
    val controlsTimeout: Int = 5,
    val freeWheelEnabled: Boolean = false,
    val moatEnabled: Boolean = false,
    val openMeasurementEnabled: Boolean = false,
    val fullScreenBorderAllowance: Float = 25f,
    val amazonA9Enabled: Boolean = false,
    val mediagenOverlayEnabled: Boolean = true
)
