/*
 * Chooses the NavbarSettingsNavigator implementation from the configured settings type. NATIVE
 * builds per-activity Bala and settings-grownups navigators through their factories. WEB combines
 * the caller's fragment manager, the injected GrownupsNavigator and a privacy navigator built for
 * that fragment manager. The config is read on every create call, so each navigator reflects the
 * settings type at the time it is created.
 */
package com.ralleria.android.neutron.kids.library.internal.navbar.factory

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.kids.library.integrationapi.NogginFlavorConfig
import com.ralleria.android.neutron.kids.library.internal.navbar.NativeSettingsNavigator
import com.ralleria.android.neutron.kids.library.internal.navbar.WebSettingsNavigator
import com.ralleria.android.neutron.modulesapi.bala.BalaNavigatorFactory
import com.ralleria.android.neutron.modulesapi.grownups.GrownupsNavigator
import com.ralleria.android.neutron.modulesapi.navbar.NavbarSettingsNavigator
import com.ralleria.android.neutron.modulesapi.navbar.NavbarSettingsNavigatorFactory
import com.ralleria.android.neutron.modulesapi.privacy.PrivacyNavigatorFactory
import com.ralleria.android.neutron.modulesapi.settings.SettingsType
import com.ralleria.android.neutron.modulesapi.settings.grownups.SettingsGrownupsNavigatorFactory
import javax.inject.Inject

class NavbarSettingsNavigatorFactoryImpl @Inject constructor(
    private val nogginFlavorConfig: NogginFlavorConfig,
    private val grownupsNavigator: GrownupsNavigator,
    private val privacyNavigatorFactory: PrivacyNavigatorFactory,
    private val settingsGrownupsNavigatorFactory: SettingsGrownupsNavigatorFactory,
    private val balaNavigatorFactory: BalaNavigatorFactory
) : NavbarSettingsNavigatorFactory {

    /**
     * The when is used as an expression with no else branch, so any new SettingsType value needs
     * its own branch here before this compiles.
     */
    override fun create(
        activity: FragmentActivity,
        fragmentManager: FragmentManager
    ): NavbarSettingsNavigator = when (nogginFlavorConfig.settingsType) {
        // The native branch builds both collaborators from the activity; the Bala navigator comes
        // from createFullscreenNavigator.
        SettingsType.NATIVE -> NativeSettingsNavigator(
            balaNavigator = balaNavigatorFactory.createFullscreenNavigator(activity),
            settingsGrownupsNavigator = settingsGrownupsNavigatorFactory.create(activity)
        )
        // The web branch uses the same fragmentManager for the WebSettingsNavigator and for the
        // privacy navigator it creates.
        SettingsType.WEB -> WebSettingsNavigator(
            fragmentManager = fragmentManager,
            grownupsNavigator = grownupsNavigator,
            privacyNavigator = privacyNavigatorFactory.create(fragmentManager)
        )
    }
}
