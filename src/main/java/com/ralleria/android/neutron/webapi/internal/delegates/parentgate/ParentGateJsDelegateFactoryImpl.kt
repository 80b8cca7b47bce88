/*
 * Builds parent-gate delegates by wrapping the given age-gate delegate in
 * ParentGateJsDelegateStubImpl, so a parent-gate request is served by the age-gate flow.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.parentgate

import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.delegates.agegate.AgeGateJsDelegate
import javax.inject.Inject

@WebApiScope
internal class ParentGateJsDelegateFactoryImpl @Inject constructor() : ParentGateJsDelegateFactory {
    /**
     * Each call returns a new wrapper around the delegate passed in; nothing is cached across
     * calls.
     */
    override fun create(ageGateJsDelegate: AgeGateJsDelegate): ParentGateJsDelegate {
        return ParentGateJsDelegateStubImpl(ageGateJsDelegate)
    }
}
