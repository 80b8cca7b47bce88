/*
 * Pairs a server address with an environment name that defaults to UNKNOWN.
 */
package com.ralleria.android.auth.internal.base.network.boundary

data class NetworkConfiguration(
    val serverAddress: String,
    val environmentName: EnvironmentName = EnvironmentName.UNKNOWN
)
