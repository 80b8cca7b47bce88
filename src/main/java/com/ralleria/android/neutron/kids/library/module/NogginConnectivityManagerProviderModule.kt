/*
 * Maps two connectivity interfaces to their app-specific implementations. Both bindings are
 * @Singleton, so each interface resolves to one shared implementation instance per component.
 * Dagger must be able to construct each Impl class from some binding in the graph.
 */
package com.ralleria.android.neutron.kids.library.module

import com.ralleria.android.neutron.kids.library.internal.connectivitymanager.IsAppConfiguredCorrectUseCaseImpl
import com.ralleria.android.neutron.kids.library.internal.connectivitymanager.IsOfflineModeEnabledInfoProviderImpl
import com.ralleria.android.neutron.modulesapi.connectivitymanager.IsAppConfiguredCorrectUseCase
import com.ralleria.android.neutron.modulesapi.connectivitymanager.IsOfflineModeEnabledInfoProvider
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class NogginConnectivityManagerProviderModule {

    @Singleton
    @Binds
    abstract fun bindIsAppConfigureCorrectUseCase(isAppConfiguredCorrectUseCase: IsAppConfiguredCorrectUseCaseImpl): IsAppConfiguredCorrectUseCase

    @Singleton
    @Binds
    abstract fun bindIsOfflineModeEnabledInfoProvider(isOfflineModeEnabledInfoProvider: IsOfflineModeEnabledInfoProviderImpl): IsOfflineModeEnabledInfoProvider
}
