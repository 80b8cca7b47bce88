/*
 * Wraps Play Services access for SafetyNet. It checks whether Play Services are usable on the
 * device and hands out a SafetyNet client tied to the application context.
 */
package com.ralleria.android.neutron.rootdetector.internal.safetynet

import android.app.Application

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient

import javax.inject.Inject

internal class SafetyNetPlayServicesWrapper @Inject constructor(private val application: Application) {

    /**
     * Only ConnectionResult.SUCCESS counts as available. Any other status, such as missing,
     * outdated or disabled services, yields false.
     */
    fun isGooglePlayServicesAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application) == ConnectionResult.SUCCESS

    fun getSafetyNetClient(): SafetyNetClient {
        return SafetyNet.getClient(application)
    }
}
