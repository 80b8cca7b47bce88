/*
 * Creates a PromotedOverlayNavigator bound to the FragmentManager passed in. Each call returns a
 * new PromotedOverlayNavigatorImpl, and the factory itself keeps no state.
 */
package com.ralleria.android.neutron.promoted.overlay.internal

import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.modulesapi.promoted.PromotedOverlayNavigator
import com.ralleria.android.neutron.modulesapi.promoted.PromotedOverlayNavigatorFactory
import javax.inject.Inject

internal class PromotedOverlayNavigatorFactoryImpl @Inject constructor() : PromotedOverlayNavigatorFactory {

    override fun create(fragmentManager: FragmentManager): PromotedOverlayNavigator =
        PromotedOverlayNavigatorImpl(fragmentManager)
}
