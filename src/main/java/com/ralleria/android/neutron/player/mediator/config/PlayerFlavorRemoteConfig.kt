package com.ralleria.android.neutron.player.mediator.config

/**
 * The player settings that come from the remote app configuration: after how many seconds the controls
 * hide, whether playback is blocked behind a VPN (the principal check), and whether Moat is on.
 */
data class PlayerFlavorRemoteConfig(
    val controlsTimeoutSeconds: Int,
    val vpnPlaybackBlocked: Boolean,
    val isMoatEnabled: Boolean
)
