/*
 * Starts the age gate flow, reporting its end through a Completable.
 */
package com.ralleria.android.neutron.modulesapi.agegate

import io.reactivex.Completable

interface AgeGateFlowController {
    fun startAgeGateFlow(): Completable
}
