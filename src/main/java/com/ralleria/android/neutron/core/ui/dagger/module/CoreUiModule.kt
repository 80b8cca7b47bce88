/*
 * Dagger module that wires the splash screen into the app graph. @ContributesAndroidInjector gives
 * SplashActivity its own subcomponent built from SplashActivityModule. The @Binds methods expose
 * the splash implementations through their interfaces, so other code never names the concrete
 * classes. Including AssistedInject_CoreUiModule is what lets SplashViewModel.Factory resolve.
 */
package com.ralleria.android.neutron.core.ui.dagger.module

import com.squareup.inject.assisted.dagger2.AssistedModule
import com.ralleria.android.neutron.core.ui.internal.SplashNavigatorImpl
import com.ralleria.android.neutron.core.ui.splash.AppRestarterImpl
import com.ralleria.android.neutron.core.ui.splash.InitCompleteForCurrentVersionStorageImpl
import com.ralleria.android.neutron.core.ui.splash.InitialNavigationControllerFactoryImpl
import com.ralleria.android.neutron.core.ui.splash.SplashActivity
import com.ralleria.android.neutron.core.ui.splash.dagger.SplashActivityModule
import com.ralleria.android.neutron.modulesapi.common.InitialNavigationControllerFactory
import com.ralleria.android.neutron.modulesapi.core.SplashNavigator
import com.ralleria.android.neutron.modulesapi.core.splash.init.AppRestarter
import com.ralleria.android.neutron.modulesapi.core.splash.init.InitCompleteForCurrentVersionStorage
import com.quadafen.playplex.dagger.scope.ActivityScope
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The splash screen and what other parts reach of it: the launcher activity, going back to it,
 * restarting the app through it, and the initial navigation after start-up.
 */
@AssistedModule
@Module(
    includes = [
        CoreUiProviderModule::class,
        ProdConfigProviderModule::class,
        AssistedInject_CoreUiModule::class
    ]
)
abstract class CoreUiModule {

    /**
     * ActivityScope objects live once per SplashActivity instance. A new activity, for example
     * after a restart, gets fresh ones.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [SplashActivityModule::class])
    abstract fun contributeSplashActivity(): SplashActivity

    /**
     * Code that needs to return to the splash screen asks for SplashNavigator and gets
     * SplashNavigatorImpl.
     */
    @Binds
    abstract fun bindSplashNavigator(impl: SplashNavigatorImpl): SplashNavigator

    /**
     * AppRestarter resolves to AppRestarterImpl, so callers can restart without knowing the splash
     * classes.
     */
    @Binds
    abstract fun bindAppRestarter(impl: AppRestarterImpl): AppRestarter

    /**
     * The storage that records whether start-up finished for the current version is reached only
     * through its interface.
     */
    @Binds
    abstract fun bindInitCompleteForCurrentVersionStorage(
        impl: InitCompleteForCurrentVersionStorageImpl
    ): InitCompleteForCurrentVersionStorage

    /**
     * Every injection of InitialNavigationControllerFactory gets
     * InitialNavigationControllerFactoryImpl.
     */
    @Binds
    abstract fun bindInitialNavigationControllerFactory(
        impl: InitialNavigationControllerFactoryImpl
    ): InitialNavigationControllerFactory
}
