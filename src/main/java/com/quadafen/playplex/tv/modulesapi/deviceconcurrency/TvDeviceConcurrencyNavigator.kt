/*
 * Contract for opening the too-many-devices screen from TV code.
 */
package com.quadafen.playplex.tv.modulesapi.deviceconcurrency

interface TvDeviceConcurrencyNavigator {
    /**
     * Opens the screen that tells the account is signed in on too many devices.
     */
    fun showDeviceConcurrencyScreen()
}
