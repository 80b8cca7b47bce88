/*
 * Shows each legal document on phones as its own PrivacyMenuContentFragment, stacked on the back
 * stack. Every entry is named privacy_menu and shown with that tag, so navigateBack drops one
 * screen and closePrivacyMenu pops the named entries.
 */
package com.ralleria.android.neutron.privacy.internal.navigation

import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.commons.utils.newInstance
import com.ralleria.android.neutron.privacy.internal.InternalPrivacyContentNavigator
import com.ralleria.android.neutron.privacy.internal.PrivacyMenuContentFragment
import com.ralleria.android.neutron.privacy.internal.PrivacyMenuContentFragmentInfo
import com.quadafen.playplex.domain.model.PolicyType

internal class PhonePrivacyContentNavigatorImpl private constructor(
    private val fragmentManager: FragmentManager
) : InternalPrivacyContentNavigator {
    override fun navigateToContent(type: PolicyType) {
        // Animate only when no privacy menu is shown yet
        val isNewMenu = fragmentManager.findFragmentByTag("privacy_menu") == null
        fragmentManager.beginTransaction().apply {
            // The name matches the one closePrivacyMenu pops to.
            addToBackStack("privacy_menu")
            // No commit is called here; the transaction is handed to show along with the tag.
            PrivacyMenuContentFragment
                .newInstance(
                    PrivacyMenuContentFragmentInfo(
                        type,
                        isNewMenu
                    )
                )
                .show(this, "privacy_menu")
        }
    }

    override fun navigateBack() {
        fragmentManager.popBackStack()
    }

    override fun closePrivacyMenu() {
        // INCLUSIVE also pops the named entry itself, so the privacy screens are removed and not
        // just those above it.
        fragmentManager.popBackStack("privacy_menu", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to build the navigator.
         */
        fun create(fragmentManager: FragmentManager): PhonePrivacyContentNavigatorImpl =
            PhonePrivacyContentNavigatorImpl(fragmentManager)
    }
}
