/*
 * Acts as a function that returns the success view model scoped to the given fragment, built by
 * ViewModelProviders with the factory read from the owner on each call.
 */
package com.ralleria.android.neutron.auth.ui.internal.subscription

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

internal class SubscriptionSuccessViewModelLoader(
    private val fragment: Fragment,
    private val owner: SubscriptionSuccessFragment
) : () -> SubscriptionSuccessViewModel {

    override fun invoke(): SubscriptionSuccessViewModel {

        val factory = owner.subscribeSuccessViewModelFactory

        return ViewModelProviders
            .of(fragment, factory)
            .get(SubscriptionSuccessViewModel::class.java)
    }
}
