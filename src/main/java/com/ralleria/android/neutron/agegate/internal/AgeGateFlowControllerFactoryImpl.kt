/*
 * Builds one age gate flow controller per activity. A dialog navigator bound to the activity's
 * support fragment manager is created first, then handed with the source component and activity to
 * the controller factory. The resulting controller is wrapped together with the shared dialog
 * event bus, which the flow controller later listens on for the dialog's result.
 */
package com.ralleria.android.neutron.agegate.internal

import androidx.fragment.app.FragmentActivity

import com.ralleria.android.neutron.modulesapi.agegate.AgeGateControllerFactory
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateFlowController
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateFlowControllerFactory
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory

class AgeGateFlowControllerFactoryImpl(
    private val ageGateControllerFactory: AgeGateControllerFactory,
    private val dialogNavigatorFactory: DialogNavigatorFactory,
    private val dialogEventBus: DialogEventBus
) : AgeGateFlowControllerFactory {

    override fun create(
        activity: FragmentActivity,
        sourceComponent: SourceComponent
    ): AgeGateFlowController {
        val controller = ageGateControllerFactory.create(
            sourceComponent,
            dialogNavigatorFactory.create(activity.supportFragmentManager),
            activity
        )

        return AgeGateFlowControllerImpl(
            controller,
            dialogEventBus
        )
    }
}
