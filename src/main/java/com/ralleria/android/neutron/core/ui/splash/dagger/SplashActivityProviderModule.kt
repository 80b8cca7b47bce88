/*
 * Supplies the splash activity's navigation and error-handling objects to the Dagger graph. The
 * two navigators come from injected factories bound to the SplashActivity, while the error
 * delegate is assembled directly from the splash configuration.
 */
package com.ralleria.android.neutron.core.ui.splash.dagger

import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.core.splash.init.ErrorConfigFactory
import com.ralleria.android.neutron.core.splash.init.ErrorStyleFactory
import com.ralleria.android.neutron.core.ui.splash.SplashActivity
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigator
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigatorFactory
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationControllerFactory
import com.ralleria.android.neutron.modulesapi.splash.SplashConfig
import com.quadafen.playplex.dagger.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class SplashActivityProviderModule {

    /**
     * Activity-scoped, so every consumer in this activity's component shares the one controller
     * the factory creates.
     */
    @ActivityScope
    @Provides
    fun provideContentNavigationController(
        factory: ContentNavigationControllerFactory, activity: SplashActivity
    ): ContentNavigationController {
        return factory.create(activity)
    }

    /**
     * Unscoped, so each injection builds a new delegate and style factory instead of sharing one.
     */
    @Provides
    fun provideErrorViewModelDelegate(
        splashConfig: SplashConfig,
        errorConfigFactory: ErrorConfigFactory
    ): ErrorViewModelDelegate {
        return ErrorViewModelDelegate(
            ErrorStyleFactory(
                splashConfig,
                errorConfigFactory
            )
        )
    }

    /**
     * Activity-scoped like the controller, so there is one navigator per activity component.
     */
    @ActivityScope
    @Provides
    fun provideAuthUiNavigator(
        activity: SplashActivity,
        authUiNavigatorFactory: AuthUiNavigatorFactory
    ): AuthUiNavigator {
        return authUiNavigatorFactory.create(activity)
    }
}
