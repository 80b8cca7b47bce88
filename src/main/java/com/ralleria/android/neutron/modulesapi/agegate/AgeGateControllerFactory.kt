/*
 * Builds an age gate controller for one activity, given the source component and the dialog
 * navigator it is to use.
 */
package com.ralleria.android.neutron.modulesapi.agegate

import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator

interface AgeGateControllerFactory {
    fun create(source: SourceComponent, dialogNavigator: DialogNavigator, activity: FragmentActivity): AgeGateController
}
