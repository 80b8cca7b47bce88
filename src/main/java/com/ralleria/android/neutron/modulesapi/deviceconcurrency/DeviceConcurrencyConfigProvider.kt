/*
 * Exposes one read-only Boolean, the switch for the concurrency limit.
 */
package com.ralleria.android.neutron.modulesapi.deviceconcurrency

/**
 * Whether the account limits how many devices may play at once.
 */
interface DeviceConcurrencyConfigProvider {
    val deviceConcurrencyEnabled: Boolean
}
