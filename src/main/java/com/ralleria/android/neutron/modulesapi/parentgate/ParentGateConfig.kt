package com.ralleria.android.neutron.modulesapi.parentgate

/**
 * Whether the parent gate guards the sign-in flows.
 */
data class ParentGateConfig(
    val parentGateEnabledForAuth: Boolean
)
