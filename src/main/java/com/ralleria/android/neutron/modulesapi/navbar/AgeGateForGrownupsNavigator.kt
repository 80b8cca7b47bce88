/*
 * Takes the target GrownupsScreen up front, in the same call that opens the gate.
 */
package com.ralleria.android.neutron.modulesapi.navbar

import com.ralleria.android.neutron.modulesapi.grownups.GrownupsScreen

/**
 * Opens a grown-ups screen behind the age gate.
 */
interface AgeGateForGrownupsNavigator {
    fun openAgeGate(screen: GrownupsScreen)
}
