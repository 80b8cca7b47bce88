/*
 * Wires the no-connection overlay. A singleton NoConnectionOverlayPresenter is built from a
 * strategy provider, a support checker, navigators, the dialog event bus,
 * IsAppConfiguredCorrectUseCase, and the singleton disposables and application callbacks. The same
 * presenter is then added to two multibound sets, AppScopeInitializer and PostInitializationStep.
 * Whatever consumes those sets therefore reaches one shared object through both. In this module,
 * the strategy provider and the support checker are consumed only by the presenter.
 */
package com.ralleria.android.neutron.kids.library.module

import android.app.Application
import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.kids.library.internal.navigation.NogginDialogNavigator
import com.ralleria.android.neutron.kids.library.internal.navigation.NogginPlayAlongsNavigator
import com.ralleria.android.neutron.kids.library.internal.overlay.noconnection.NoConnectionOverlayPresentationStrategyProvider
import com.ralleria.android.neutron.kids.library.internal.overlay.noconnection.NoConnectionOverlayPresentationStrategyProviderImpl
import com.ralleria.android.neutron.kids.library.internal.overlay.noconnection.NoConnectionOverlayPresenter
import com.ralleria.android.neutron.kids.library.internal.overlay.noconnection.NoConnectionOverlaySupportChecker
import com.ralleria.android.neutron.kids.library.internal.overlay.noconnection.NoConnectionOverlaySupportCheckerImpl
import com.ralleria.android.neutron.modulesapi.connectivitymanager.IsAppConfiguredCorrectUseCase
import com.ralleria.android.neutron.modulesapi.connectivitymanager.IsOfflineModeEnabledInfoProvider
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager
import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer
import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
class NoConnectionOverlayModule {

    @Provides
    fun provideNoConnectionOverlayPresentationStrategyProvider(
        connectivityManager: NeutronConnectivityManager,
        isOfflineModeEnabledInfoProvider: IsOfflineModeEnabledInfoProvider,
        dialogNavigator: NogginDialogNavigator,
    ): NoConnectionOverlayPresentationStrategyProvider {
        // The strategy provider is built from the connectivity manager, the offline-mode info
        // provider and the dialog navigator. It is unscoped, so each injection gets a new
        // instance.
        return NoConnectionOverlayPresentationStrategyProviderImpl(
            connectivityManager,
            isOfflineModeEnabledInfoProvider,
            dialogNavigator,
        )
    }

    @Provides
    fun provideNoConnectionOverlaySupportChecker(): NoConnectionOverlaySupportChecker {
        return NoConnectionOverlaySupportCheckerImpl()
    }

    /**
     * This contributes the singleton presenter to the AppScopeInitializer set, so
     * NoConnectionOverlayPresenter must implement that interface.
     */
    @Provides
    @Singleton
    @IntoSet
    fun provideAppScopeInitializer(
        noConnectionOverlayPresenter: NoConnectionOverlayPresenter,
    ): AppScopeInitializer {
        return noConnectionOverlayPresenter
    }

    /**
     * The singleton scope is what makes both set contributions refer to the same presenter.
     * Without it, each contribution would build its own presenter with its own set of
     * dependencies.
     */
    @Provides
    @Singleton
    fun provideNoConnectionOverlayPresenter(
        application: Application,
        presentationStrategyProvider: NoConnectionOverlayPresentationStrategyProvider,
        dialogEventBus: DialogEventBus,
        noConnectionOverlaySupportChecker: NoConnectionOverlaySupportChecker,
        playAlongsNavigator: NogginPlayAlongsNavigator,
        isAppConfiguredCorrectUseCase: IsAppConfiguredCorrectUseCase,
        disposables: SingletonDisposables,
        applicationCallbacks: SingletonApplicationCallbacks,
    ): NoConnectionOverlayPresenter {
        return NoConnectionOverlayPresenter(
            application,
            presentationStrategyProvider,
            dialogEventBus,
            noConnectionOverlaySupportChecker,
            playAlongsNavigator,
            isAppConfiguredCorrectUseCase,
            disposables,
            applicationCallbacks,
        )
    }

    @Singleton
    @Provides
    @IntoSet
    fun providePostInitializationStep(noConnectionOverlayPresenter: NoConnectionOverlayPresenter): PostInitializationStep {
        return noConnectionOverlayPresenter
    }
}
