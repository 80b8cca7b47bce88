/*
 * Starts ParentGateActivity for a result from the given AndroidUiComponent, passing the
 * AuthFlowData as a parcelable extra that the screen can hand back when it finishes.
 */
package com.ralleria.android.neutron.parentgate.internal

import android.content.Intent
import android.os.Bundle
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.neutron.modulesapi.parentgate.AuthFlowData
import com.ralleria.android.neutron.modulesapi.parentgate.ParentGateNavigator

class ParentGateNavigatorImpl(private val androidUiComponent: AndroidUiComponent) : ParentGateNavigator {

    override fun showParentGate(requestCode: Int, authFlowData: AuthFlowData) {
        val arguments = Bundle().apply {
            // ParentGateResultDeliverer puts the AuthFlowData into the success result under this
            // same key.
            putParcelable("PARENTGATE_AUTH_FLOW_ARGUMENT", authFlowData)
        }
        androidUiComponent.launchActivity(
            Intent(androidUiComponent.context, ParentGateActivity::class.java).apply {
                putExtras(arguments)
            },
            requestCode
        )
    }
}
