/*
 * A read-only check; false means the first initialization has not yet finished for this version.
 */
package com.ralleria.android.neutron.modulesapi.core.splash.init

/**
 * Whether the app finished its first initialization for the installed version.
 */
interface InitCompleteForCurrentVersionStorage {
    fun hasCompleteInitialization(): Boolean
}
