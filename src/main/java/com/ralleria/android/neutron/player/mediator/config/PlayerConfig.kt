/*
 * Pairs context and feature settings; both fields are module-internal.
 */
package com.ralleria.android.neutron.player.mediator.config

data class PlayerConfig(
    internal val contextConfig: PlayerContextConfig,
    internal val featuresConfig: PlayerFeaturesConfig
)
