/*
 * Callable that loads the GDPR consent flow view model for the given activity, using the splash
 * activity's factory to create it.
 */
package com.ralleria.android.neutron.core.ui.splash

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprConsentFlowViewModel

class GdprConsentFlowViewModelLoader(
    val thisLoadViewModel: FragmentActivity,
    val splashActivity: SplashActivity
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // ViewModelProviders returns the instance already in the activity's store when there is
        // one, so the factory is used only on first creation.
        return ViewModelProviders.of(thisLoadViewModel, splashActivity.gdprViewModelFactory)
            .get(GdprConsentFlowViewModel::class.java)
    }
}
