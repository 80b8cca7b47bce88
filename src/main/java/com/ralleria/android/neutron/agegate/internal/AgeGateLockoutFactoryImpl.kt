/*
 * Creates a lockout over the given storage, pairing it with a new CurrentTimeProvider built here
 * rather than injected, so callers control only the storage.
 */
package com.ralleria.android.neutron.agegate.internal

import com.sybenia.shared.datetime.CurrentTimeProvider
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateLockout
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateLockoutFactory
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateStorage

class AgeGateLockoutFactoryImpl : AgeGateLockoutFactory {
    override fun create(ageGateStorage: AgeGateStorage): AgeGateLockout {
        return AgeGateLockoutImpl(ageGateStorage, CurrentTimeProvider())
    }
}
