/*
 * Checks asynchronously whether the device is rooted and emits one Boolean.
 */
package com.ralleria.android.neutron.modulesapi.rootdetector

import io.reactivex.Single

interface RootChecker {
    fun isDeviceRooted(): Single<Boolean>
}
