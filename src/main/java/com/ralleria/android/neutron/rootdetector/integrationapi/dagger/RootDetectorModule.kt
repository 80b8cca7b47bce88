/*
 * A Dagger module that pulls in the two provider modules and binds RootChecker to RootCheckerImpl,
 * so every injection of RootChecker receives RootCheckerImpl. RootCheckerImpl must be
 * constructible by the graph for this binding to compile.
 */
package com.ralleria.android.neutron.rootdetector.integrationapi.dagger

import com.ralleria.android.neutron.modulesapi.rootdetector.RootChecker
import com.ralleria.android.neutron.rootdetector.internal.RootCheckerImpl
import com.ralleria.android.neutron.rootdetector.internal.dagger.RootDetectorProviderModule
import com.ralleria.android.neutron.rootdetector.internal.dagger.RootedDeviceOverlayModule
import dagger.Binds
import dagger.Module

/**
 * The root check and the overlay that tells a user of a rooted device, run after start-up.
 */
@Module(
    includes = [
        RootDetectorProviderModule::class,
        RootedDeviceOverlayModule::class
    ]
)
abstract class RootDetectorModule {

    @Binds
    internal abstract fun bindRootChecker(impl: RootCheckerImpl): RootChecker
}
