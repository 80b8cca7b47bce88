/*
 * Contract for opening the age gate from TV screens.
 */
package com.quadafen.playplex.tv.modulesapi.agegate

interface TvAgeGateNavigator {
    /**
     * Opens the age gate a grown-up must pass before account screens.
     */
    fun showAgeGate()
}
