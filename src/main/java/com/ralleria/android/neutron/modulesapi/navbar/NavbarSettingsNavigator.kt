/*
 * Navigation from the navbar settings to a grown-ups screen or to the privacy screen.
 */
package com.ralleria.android.neutron.modulesapi.navbar

import com.ralleria.android.neutron.modulesapi.grownups.GrownupsScreen

interface NavbarSettingsNavigator {
    fun navigateToGrownups(screenType: GrownupsScreen)
    fun navigateToPrivacy()
}
