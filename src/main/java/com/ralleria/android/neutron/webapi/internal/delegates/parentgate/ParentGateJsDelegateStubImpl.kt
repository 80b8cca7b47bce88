/*
 * Answers every parent-gate request by opening the wrapped age gate with the same callback name,
 * so that callback receives the age gate's result.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.parentgate

import com.ralleria.android.neutron.webapi.internal.delegates.agegate.AgeGateJsDelegate

internal class ParentGateJsDelegateStubImpl(private val ageGateJsDelegate: AgeGateJsDelegate) :
    ParentGateJsDelegate {
    override fun openParentGate(callbackName: String) {
        ageGateJsDelegate.openAgeGate(callbackName)
    }
}
