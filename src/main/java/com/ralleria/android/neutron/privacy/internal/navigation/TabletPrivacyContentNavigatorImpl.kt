/*
 * Handles content on tablets by showing a new PrivacyMenuFragment built for the chosen document,
 * not a separate content fragment. The entry is pushed on the back stack and shown under
 * privacy_menu, the same name and tag that the other navigators use.
 */
package com.ralleria.android.neutron.privacy.internal.navigation

import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.commons.utils.newInstance
import com.ralleria.android.neutron.modulesapi.privacy.PrivacyContentNavigator
import com.ralleria.android.neutron.privacy.internal.PrivacyMenuFragment
import com.quadafen.playplex.domain.model.PolicyType

internal class TabletPrivacyContentNavigatorImpl(
    private val fragmentManager: FragmentManager
) : PrivacyContentNavigator {
    override fun navigateToContent(type: PolicyType) {
        fragmentManager.beginTransaction().apply {
            addToBackStack("privacy_menu")
            PrivacyMenuFragment
                .newInstance(type)
                .show(this, "privacy_menu")
        }
    }
}
