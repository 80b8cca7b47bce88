/*
 * Handles the age-gate JS call by passing the callback name unchanged to
 * OpenAgeGateAction.execute.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.agegate

import com.ralleria.android.neutron.webapi.internal.delegates.agegate.action.OpenAgeGateAction

class AgeGateJsDelegateImpl(
    private val openAgeGateAction: OpenAgeGateAction,
) : AgeGateJsDelegate {

    override fun openAgeGate(callbackName: String) {
        openAgeGateAction.execute(callbackName)
    }
}
