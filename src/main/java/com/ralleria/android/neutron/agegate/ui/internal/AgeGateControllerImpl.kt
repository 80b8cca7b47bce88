/*
 * Chooses between showing the age gate and showing a lockout error, and leaves all UI work to the
 * navigator.
 */
package com.ralleria.android.neutron.agegate.ui.internal

import com.ralleria.android.neutron.modulesapi.agegate.AgeGateController
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateControllerResult
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateLockout

class AgeGateControllerImpl(
    private val ageGateLockOut: AgeGateLockout,
    private val ageGateNavigator: AgeGateNavigator
) : AgeGateController {

    override fun showLockoutError() = ageGateNavigator.showLockoutError()

    /**
     * Lockout is checked first, so a locked-out user gets the error instead of the gate, and the
     * returned result tells the caller which one was shown.
     */
    override fun showAgeGateOrError(): AgeGateControllerResult {
        return if (ageGateLockOut.isLockedOut()) {
            ageGateNavigator.showLockoutError()
            AgeGateControllerResult.LOCKOUT
        } else {
            ageGateNavigator.showAgeGate()
            AgeGateControllerResult.SHOW_AGE_GATE
        }
    }

    override fun dismissAgeGate() = ageGateNavigator.dismissAgeGate()
}
