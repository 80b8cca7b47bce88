/*
 * Builds an update-overlay navigator bound to the given fragment manager.
 */
package com.ralleria.android.neutron.modulesapi.update

import androidx.fragment.app.FragmentManager

interface UpdateOverlayNavigatorFactory {
    fun create(fragmentManager: FragmentManager): UpdateOverlayNavigator
}
