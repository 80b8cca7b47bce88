/*
 * Tells asynchronously, as a single Boolean, whether offline mode is switched on.
 */
package com.ralleria.android.neutron.modulesapi.connectivitymanager

import io.reactivex.Single

interface IsOfflineModeEnabledInfoProvider {
    fun isOfflineModeEnabled(): Single<Boolean>
}
