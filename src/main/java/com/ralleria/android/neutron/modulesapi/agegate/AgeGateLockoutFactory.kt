/*
 * Builds a lockout on top of a given age gate storage.
 */
package com.ralleria.android.neutron.modulesapi.agegate


interface AgeGateLockoutFactory {
    fun create(ageGateStorage: AgeGateStorage): AgeGateLockout
}
