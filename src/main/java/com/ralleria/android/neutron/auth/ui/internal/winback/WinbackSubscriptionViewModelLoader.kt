/*
 * Lazily obtains the winback view model for a fragment, using the owner fragment's injected
 * factory and screen data.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import javax.inject.Provider
import kotlin.jvm.functions.Function0

internal class WinbackSubscriptionViewModelLoader(
    private val thisLoadViewModel: Fragment,
    private val owner: WinbackSubscriptionFragment
) : Function0<WinbackSubscriptionViewModel> {

    /**
     * ViewModelProviders returns an instance already stored for the same fragment and class. So
     * the owner's Factory builds a new one, with the current screen data, only when none is
     * stored.
     */
    override fun invoke(): WinbackSubscriptionViewModel =
        ViewModelFactory(Provider {
            (owner.viewModelFactoryWrapper.factory as WinbackSubscriptionViewModel.Factory)
                .create(owner.winbackSubscriptionScreenData)
        }).let { factory ->
            ViewModelProviders.of(thisLoadViewModel, factory).get(WinbackSubscriptionViewModel::class.java)
        }
}
