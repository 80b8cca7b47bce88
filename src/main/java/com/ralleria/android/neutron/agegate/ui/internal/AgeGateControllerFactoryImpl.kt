/*
 * Builds an age gate controller for one activity. It wires a navigator over the activity's
 * fragment manager and a lockout check backed by storage for the given source. Storage must be
 * created before the lockout, because the lockout factory takes it as input.
 */
package com.ralleria.android.neutron.agegate.ui.internal

import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateControllerFactory
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateLockoutFactory
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateStorageFactory
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator

class AgeGateControllerFactoryImpl(
    private val ageGateStorageFactory: AgeGateStorageFactory,
    private val ageGateLockoutFactory: AgeGateLockoutFactory
) : AgeGateControllerFactory {
    override fun create(
        source: SourceComponent,
        dialogNavigator: DialogNavigator,
        activity: FragmentActivity
    ): AgeGateControllerImpl {
        val fragmentManager = activity.supportFragmentManager
        val ageGateNavigator = AgeGateNavigator(fragmentManager, dialogNavigator, source)

        val ageGateStorage = ageGateStorageFactory.create(
            source = source,
            context = activity
        )
        val ageGateLockout = ageGateLockoutFactory.create(
            ageGateStorage = ageGateStorage
        )

        // The controller keeps only the lockout and the navigator, so it reaches storage only
        // through the lockout.
        return AgeGateControllerImpl(ageGateLockout, ageGateNavigator)
    }
}
