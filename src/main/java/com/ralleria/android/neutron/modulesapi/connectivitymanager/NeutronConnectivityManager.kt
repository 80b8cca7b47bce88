/*
 * Publishes each on- or offline change as a stream of ConnectivityChangeEvent.
 */
package com.ralleria.android.neutron.modulesapi.connectivitymanager

import io.reactivex.Observable

interface NeutronConnectivityManager {
    val connectivityChanges: Observable<ConnectivityChangeEvent>
}
