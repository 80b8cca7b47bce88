package com.ralleria.android.neutron.modulesapi.player

/**
 * Whether the player plays ads.
 */
data class PlayerAdsConfig(
    val adsEnabled: Boolean = true
)
