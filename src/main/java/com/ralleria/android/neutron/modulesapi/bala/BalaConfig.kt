package com.ralleria.android.neutron.modulesapi.bala

/**
 * Whether the legal agreement screen shows on the first launch before any agreement was stored.
 */
data class BalaConfig(
    val showBalaOnFirstLaunch: Boolean,
    val isRespectingOrientationConfig: Boolean = true
)
