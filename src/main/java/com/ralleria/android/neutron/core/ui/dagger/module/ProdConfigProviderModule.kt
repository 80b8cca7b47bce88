/*
 * Dagger module with inert defaults: the launch parameters handler ignores every intent, and the
 * account-connect strategy is the EMPTY instance.
 */
package com.ralleria.android.neutron.core.ui.dagger.module

import android.content.Intent

import com.ralleria.android.neutron.core.splash.LaunchParametersHandler
import com.ralleria.android.neutron.modulesapi.account.ShouldShowAccountConnectStrategy

import dagger.Module
import dagger.Provides

@Module
class ProdConfigProviderModule {

    @Provides
    fun provideLaunchParamsHandler(): LaunchParametersHandler {
        // Intent extras and flags are never read here, so launch parameters have no effect when
        // this module is used.
        return object : LaunchParametersHandler {
            override fun handle(intent: Intent) {
                /* do nothing */
            }
        }
    }

    @Provides
    fun provideShouldShowAccountConnectStrategy(): ShouldShowAccountConnectStrategy {
        return ShouldShowAccountConnectStrategy.EMPTY
    }
}
