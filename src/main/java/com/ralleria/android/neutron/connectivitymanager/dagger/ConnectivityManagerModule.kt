/*
 * Supplies the app-wide NeutronConnectivityManager and pulls in ConnectivityInternalModule, so the
 * RemoteHostObserver it needs can be built with its internet check.
 */
package com.ralleria.android.neutron.connectivitymanager.dagger

import android.content.Context

import com.ralleria.android.neutron.connectivitymanager.internal.NeutronConnectivityManagerImpl
import com.ralleria.android.neutron.connectivitymanager.internal.RemoteHostObserver
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [ConnectivityInternalModule::class])
class ConnectivityManagerModule {

    @Provides
    @Singleton
    @JvmName("provideConnectivityManager\$neutron_connectivity_manager_release")
    internal fun provideConnectivityManager(context: Context, remoteHostObserver: RemoteHostObserver): NeutronConnectivityManager {
        // Goes through the secondary constructor, which takes network-interface changes for this
        // context from ReactiveNetwork.
        return NeutronConnectivityManagerImpl(context, remoteHostObserver)
    }
}
