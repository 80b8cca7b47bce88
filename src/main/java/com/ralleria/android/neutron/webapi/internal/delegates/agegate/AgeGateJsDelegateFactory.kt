/*
 * Turns a SourceComponent, known only at build time, into an age-gate delegate.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.agegate

import com.ralleria.android.neutron.modulesapi.common.SourceComponent

interface AgeGateJsDelegateFactory {
    fun create(source: SourceComponent): AgeGateJsDelegate
}
