package com.ralleria.android.neutron.modulesapi.connectivitymanager

/**
 * The device went on- or offline.
 */
data class ConnectivityChangeEvent(
    val isConnected: Boolean
)
