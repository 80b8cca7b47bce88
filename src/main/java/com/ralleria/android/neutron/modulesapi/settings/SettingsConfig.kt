/*
 * Bundles the settings options: cache policy, legal switches, and flags for the age gate, the
 * downloads section and orientation handling.
 */
package com.ralleria.android.neutron.modulesapi.settings

import com.sybenia.android.neutron.modulesapi.legal.CachePolicyConfig

data class SettingsConfig(
    val cachePolicyConfig: CachePolicyConfig,
    val legalConfig: LegalConfig,
    val ageGateEnabled: Boolean,
    val hasDownloadsSettingsSection: Boolean,
    val isRespectingOrientationConfig: Boolean
)
