package com.ralleria.android.neutron.modulesapi.splash

/**
 * Whether the splash shows the geo-blocking error and the GDPR consent.
 */
data class SplashConfig(
    val geoErrorEnabled: Boolean,
    val displayGdpr: Boolean
)
