/*
 * Shows the age gate or its lockout error, and dismisses it.
 */
package com.ralleria.android.neutron.modulesapi.agegate


interface AgeGateController {
    fun showLockoutError()
    fun showAgeGateOrError(): AgeGateControllerResult
    fun dismissAgeGate()
}
