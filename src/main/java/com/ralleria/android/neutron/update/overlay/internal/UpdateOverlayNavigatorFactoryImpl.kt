/*
 * Injectable factory that wraps the given FragmentManager in a new UpdateOverlayNavigatorImpl on
 * each create call. Each navigator shows dialogs only on that manager.
 */
package com.ralleria.android.neutron.update.overlay.internal

import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.modulesapi.update.UpdateOverlayNavigator
import com.ralleria.android.neutron.modulesapi.update.UpdateOverlayNavigatorFactory
import javax.inject.Inject

class UpdateOverlayNavigatorFactoryImpl @Inject constructor() : UpdateOverlayNavigatorFactory {

    override fun create(fragmentManager: FragmentManager): UpdateOverlayNavigator {
        return UpdateOverlayNavigatorImpl(fragmentManager)
    }
}
