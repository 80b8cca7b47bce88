/*
 * A parent-gate delegate is built from an age-gate delegate, which must exist first.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.parentgate

import com.ralleria.android.neutron.webapi.internal.delegates.agegate.AgeGateJsDelegate

interface ParentGateJsDelegateFactory {
    fun create(ageGateJsDelegate: AgeGateJsDelegate): ParentGateJsDelegate
}
