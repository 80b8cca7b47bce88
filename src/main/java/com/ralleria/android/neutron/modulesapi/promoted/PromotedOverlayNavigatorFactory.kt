/*
 * Builds a promoted-overlay navigator bound to the given fragment manager.
 */
package com.ralleria.android.neutron.modulesapi.promoted

import androidx.fragment.app.FragmentManager

interface PromotedOverlayNavigatorFactory {
    fun create(fragmentManager: FragmentManager): PromotedOverlayNavigator
}
