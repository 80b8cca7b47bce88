/*
 * Activity hosting the grown-ups settings screen: on a fresh start it places a
 * SettingsGrownupsFragment in the content view, passing the intent's showLegalSection flag on as a
 * fragment argument. Injected fields supply the Android injector and the settings config that
 * decides orientation handling.
 */
package com.ralleria.android.neutron.settings.grownups.internal

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralleria.android.neutron.commons.ui.BaseNeutronActivity
import com.ralleria.android.neutron.commons.utils.HasAndroidInjectorProperty
import com.ralleria.android.neutron.commons.utils.arguments
import com.ralleria.android.neutron.modulesapi.common.FlavorUiConfigurable
import com.ralleria.android.neutron.modulesapi.settings.SettingsConfig
import com.ralleria.android.neutron.settings.grownups.R
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class SettingsGrownupsActivity : BaseNeutronActivity(), HasAndroidInjectorProperty, FlavorUiConfigurable {

    @Inject
    override lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var settingsConfig: SettingsConfig

    override val statusBarColorId: Int? = R.color.colorUI03

    /**
     * Read lazily, so settingsConfig must already be injected when this is first accessed.
     */
    override val isRespectingOrientationConfig by lazy { settingsConfig.isRespectingOrientationConfig }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation because the fragment manager restores the existing fragment from
        // saved state; replacing again would discard that restored fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, createFragment())
                .commit()
        }
    }

    private fun createFragment(): Fragment =
        SettingsGrownupsFragment().arguments {
            putBoolean("showLegalSection", shouldGoToLegalSection())
        }

    /**
     * Yields false when the intent carries no such extra.
     */
    private fun shouldGoToLegalSection() = intent.getBooleanExtra("showLegalSection", false)
}
