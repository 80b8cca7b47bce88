package com.ralleria.android.neutron.modulesapi.bff

/**
 * Whether the app talks to the backend-for-frontend service.
 */
data class BffConfig(
    val enable: Boolean
)
