/*
 * Combines the shared connectivity manager module with the app's own bindings for the interfaces
 * that it needs.
 */
package com.ralleria.android.neutron.kids.library.module

import com.ralleria.android.neutron.connectivitymanager.dagger.ConnectivityManagerModule
import dagger.Module

@Module(includes = [
    ConnectivityManagerModule::class,
    NogginConnectivityManagerProviderModule::class
])
abstract class NogginConnectivityManagerModule
