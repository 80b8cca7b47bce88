/*
 * Creates a NavbarSettingsNavigator from an activity and a FragmentManager supplied by the caller.
 */
package com.ralleria.android.neutron.modulesapi.navbar

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

interface NavbarSettingsNavigatorFactory {
    fun create(activity: FragmentActivity, fragmentManager: FragmentManager): NavbarSettingsNavigator
}
