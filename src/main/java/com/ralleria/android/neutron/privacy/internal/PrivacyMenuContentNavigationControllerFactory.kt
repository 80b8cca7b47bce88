/*
 * Builds a navigation controller backed by the phone content navigator. It needs no injected
 * dependencies, and each call makes a new controller for the fragment manager passed in.
 */
package com.ralleria.android.neutron.privacy.internal

import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.privacy.internal.navigation.PhonePrivacyContentNavigatorImpl
import javax.inject.Inject

class PrivacyMenuContentNavigationControllerFactory @Inject constructor(){
    fun create(fragmentManager: FragmentManager) : PrivacyMenuContentNavigationController {
        return PrivacyMenuContentNavigationController(
            PhonePrivacyContentNavigatorImpl.create(fragmentManager)
        )
    }
}
