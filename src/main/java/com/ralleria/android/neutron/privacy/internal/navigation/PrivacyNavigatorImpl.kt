/*
 * Opens the privacy menu with its default content in one back-stack transaction. The entry is
 * named privacy_menu and shown with that tag, which the phone navigator checks and pops.
 */
package com.ralleria.android.neutron.privacy.internal.navigation

import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.modulesapi.privacy.PrivacyNavigator
import com.ralleria.android.neutron.privacy.internal.PrivacyMenuFragment

internal class PrivacyNavigatorImpl(
    private val fragmentManager: FragmentManager
) : PrivacyNavigator {
    override fun showPrivacyMenu() {
        fragmentManager.beginTransaction().apply {
            addToBackStack("privacy_menu")
            PrivacyMenuFragment
                .default()
                .show(this, "privacy_menu")
        }
    }
}
