/*
 * Builds an age gate controller by hand from module objects. The dialog module supplies a
 * navigator bound to the activity's support fragment manager. The age gate UI module then builds
 * the controller from storage and lockout factories, the source, that navigator and the activity.
 */
package com.ralleria.android.neutron.webapi.internal.dependencies

import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.agegate.integrationapi.AgeGateModule
import com.ralleria.android.neutron.agegate.ui.integrationapi.AgeGateUiProviderModule
import com.ralleria.android.neutron.dialog.integrationapi.DialogModule
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateController
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator

internal class AgeGateDependency(activity: FragmentActivity, source: SourceComponent) {
    private val ageGateModule = AgeGateModule()
    private val ageGateUiModule = AgeGateUiProviderModule()
    private val errorDialogModule = DialogModule()

    /**
     * This must stay declared above ageGateController, which reads it while initializing; property
     * initializers run in declaration order, so moving it below would pass null.
     */
    private val dialogNavigator: DialogNavigator = errorDialogModule
        .provideDialogNavigatorFactory()
        .create(activity.supportFragmentManager)

    val ageGateController: AgeGateController = ageGateUiModule
        .ageGateControllerFactory(
            ageGateModule.provideAgeGateStorageFactory(),
            ageGateModule.provideAgeGateLockoutFactory()
        )
        .create(
            source,
            dialogNavigator,
            activity
        )
}
