/*
 * Builds a flow controller for one activity and one source component.
 */
package com.ralleria.android.neutron.modulesapi.agegate

import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.modulesapi.common.SourceComponent

interface AgeGateFlowControllerFactory {
    fun create(activity: FragmentActivity, sourceComponent: SourceComponent): AgeGateFlowController
}
