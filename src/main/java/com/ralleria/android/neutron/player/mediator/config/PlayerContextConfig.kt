/*
 * Carries per-player settings; only pluginConfig and vpnPlaybackBlocked must be given, while the
 * rest have defaults.
 */
package com.ralleria.android.neutron.player.mediator.config

data class PlayerContextConfig(
    val bufferDepth: Int = 32,

    /**
     * Supplies the advertising id.
     */
    val advertisingId: () -> String? = { "" },

    /**
     * The plugins settings.
     */
    val pluginConfig: PluginConfig,

    val vpnPlaybackBlocked: Boolean,

    val uvPlayerEnabled: Boolean = false,
)
