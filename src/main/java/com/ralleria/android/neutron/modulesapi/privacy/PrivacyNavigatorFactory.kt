/*
 * Builds privacy navigators tied to a given FragmentManager, one for the menu and one for content.
 */
package com.ralleria.android.neutron.modulesapi.privacy

import androidx.fragment.app.FragmentManager

interface PrivacyNavigatorFactory {
    fun create(fragmentManager: FragmentManager): PrivacyNavigator

    fun createContentNavigator(fragmentManager: FragmentManager): PrivacyContentNavigator
}
