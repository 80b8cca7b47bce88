/*
 * Pairs a root-check flag, off by default, with a SafetyNetConfig that must be supplied.
 */
package com.ralleria.android.neutron.modulesapi.rootdetector

data class RootDetectorConfig(
    val rootCheckEnabled: Boolean = false,
    val safetyNetConfig: SafetyNetConfig
)
