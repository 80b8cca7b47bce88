/*
 * Routes navbar settings requests to native screens. Grownups requests open the settings-grownups
 * screen, and privacy requests open the legal screen through the Bala navigator.
 */
package com.ralleria.android.neutron.kids.library.internal.navbar

import com.ralleria.android.neutron.modulesapi.bala.BalaNavigator
import com.ralleria.android.neutron.modulesapi.grownups.GrownupsScreen
import com.ralleria.android.neutron.modulesapi.navbar.NavbarSettingsNavigator
import com.ralleria.android.neutron.modulesapi.settings.grownups.SettingsGrownupsNavigator

class NativeSettingsNavigator(
    private val balaNavigator: BalaNavigator,
    private val settingsGrownupsNavigator: SettingsGrownupsNavigator,
) : NavbarSettingsNavigator {

    /**
     * Always opens the same settings-grownups screen, whatever screenType is passed.
     */
    override fun navigateToGrownups(screenType: GrownupsScreen) {
        settingsGrownupsNavigator.showSettingsGrownupsScreen()
    }

    override fun navigateToPrivacy() {
        balaNavigator.showLegal()
    }
}
