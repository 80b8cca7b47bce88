/*
 * Checks asynchronously whether the app's configuration is correct, emitting one Boolean.
 */
package com.ralleria.android.neutron.modulesapi.connectivitymanager

import io.reactivex.Single

interface IsAppConfiguredCorrectUseCase {
    fun execute(): Single<Boolean>
}
