/*
 * Routes navbar settings requests for the web settings type. Grownups requests go to
 * GrownupsNavigator with the stored fragment manager and the requested screen type, and privacy
 * requests open the privacy menu.
 */
package com.ralleria.android.neutron.kids.library.internal.navbar

import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.modulesapi.grownups.GrownupsNavigator
import com.ralleria.android.neutron.modulesapi.grownups.GrownupsScreen
import com.ralleria.android.neutron.modulesapi.navbar.NavbarSettingsNavigator
import com.ralleria.android.neutron.modulesapi.privacy.PrivacyNavigator

class WebSettingsNavigator(
    private val fragmentManager: FragmentManager,
    private val grownupsNavigator: GrownupsNavigator,
    private val privacyNavigator: PrivacyNavigator
) : NavbarSettingsNavigator {

    override fun navigateToGrownups(screenType: GrownupsScreen) {
        // The constructor-supplied fragmentManager hosts the screen; the caller passes only the
        // screen type.
        grownupsNavigator.show(fragmentManager, screenType)
    }

    override fun navigateToPrivacy() {
        privacyNavigator.showPrivacyMenu()
    }
}
