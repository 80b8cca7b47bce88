/*
 * Binds the two navigation interfaces to their implementations for the splash activity's graph,
 * and brings in SplashActivityProviderModule for the bindings provided there.
 */
package com.ralleria.android.neutron.core.ui.splash.dagger

import com.ralleria.android.neutron.core.splash.InitialNavigationControllerImpl
import com.ralleria.android.neutron.core.splash.authflow.WinbackSubscriptionNavigatorImpl
import com.ralleria.android.neutron.modulesapi.common.InitialNavigationController
import com.ralleria.android.neutron.modulesapi.common.WinbackSubscriptionNavigator
import dagger.Binds
import dagger.Module

/**
 * The bindings of one SplashActivity: its navigation after start-up and its winback screen, both
 * built on the activity's own content navigation controller and auth UI navigator.
 */
@Module(includes = [SplashActivityProviderModule::class])
abstract class SplashActivityModule {

    /**
     * No scope is declared here, so the implementation's own binding decides whether instances are
     * shared.
     */
    @Binds
    abstract fun bindInitialNavigationController(impl: InitialNavigationControllerImpl): InitialNavigationController

    /**
     * A request for the interface is answered by the implementation's binding as is, with no
     * wrapper added.
     */
    @Binds
    abstract fun bindWinbackSubscriptionNavigator(impl: WinbackSubscriptionNavigatorImpl): WinbackSubscriptionNavigator
}
