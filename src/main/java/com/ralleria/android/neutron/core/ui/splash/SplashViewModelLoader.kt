/*
 * Callable that loads the splash view model for the given activity. The model is built by the
 * activity's assisted factory from its intent, its error view model and whether a non-EMPTY
 * winback navigator is present.
 */
package com.ralleria.android.neutron.core.ui.splash

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.modulesapi.common.WinbackSubscriptionNavigator
import javax.inject.Provider

class SplashViewModelLoader(
    val thisLoadViewModel: FragmentActivity,
    val splashActivity: SplashActivity
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The provider runs only when the activity's store holds no SplashViewModel yet, so a
        // recreated activity keeps the instance built from the first intent.
        val viewModelFactory = ViewModelFactory(Provider {
            (splashActivity.assistedViewModelFactoryWrapper.factory as SplashViewModel.Factory)
                .create(
                    splashActivity.intent,
                    splashActivity.errorViewModel,
                    splashActivity.winbackSubscriptionNavigator != WinbackSubscriptionNavigator.EMPTY
                )
        })

        return ViewModelProviders.of(thisLoadViewModel, viewModelFactory)
            .get(SplashViewModel::class.java)
    }
}
