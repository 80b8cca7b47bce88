/*
 * Binds HttpInternetConnectionCheck as the RemoteHostObserver.InternetConnectionCheck
 * implementation, so RemoteHostObserver's checks go out over HTTP.
 */
package com.ralleria.android.neutron.connectivitymanager.dagger

import com.ralleria.android.neutron.connectivitymanager.internal.HttpInternetConnectionCheck
import com.ralleria.android.neutron.connectivitymanager.internal.RemoteHostObserver

import dagger.Binds
import dagger.Module

@Module
internal abstract class ConnectivityInternalModule {

    @Binds
    abstract fun bindInternetConnectionCheck(httpInternetConnectionCheck: HttpInternetConnectionCheck): RemoteHostObserver.InternetConnectionCheck
}
