package com.ralleria.android.neutron.modulesapi.player

/**
 * Whether the player plays ads, and through which ad plugins: FreeWheel (which Moat and Amazon A9 ride
 * on), open measurement, Amazon A9 (only with an app id), and whether the "ad" indicator shows.
 */
data class PlayerAdsConfig(
    val adsEnabled: Boolean = true,
    val freeWheelEnabled: Boolean = true,
    val openMeasurementEnabled: Boolean = false,
    val amazonA9AppId: String? = null,
    val adIndicatorVisible: Boolean = true
)
