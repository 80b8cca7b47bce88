/*
 * Shows the parent gate with a request code and the sign-in flow data.
 */
package com.ralleria.android.neutron.modulesapi.parentgate


interface ParentGateNavigator {
    fun showParentGate(requestCode: Int, authFlowData: AuthFlowData)
}
