/*
 * Supplies the subscription success screen through the SubscriptionSuccessFragmentFactory
 * contract. The @Inject constructor takes no parameters, so Dagger can build it without any module
 * providing it.
 */
package com.ralleria.android.neutron.auth.ui.internal

import androidx.fragment.app.Fragment
import com.ralleria.android.neutron.auth.ui.internal.subscription.SubscriptionSuccessFragment
import com.ralleria.android.neutron.modulesapi.auth.ui.SubscriptionSuccessFragmentFactory
import javax.inject.Inject

class SubscriptionSuccessFragmentFactoryImpl @Inject constructor() : SubscriptionSuccessFragmentFactory {

    /** A new screen on every call, with no arguments set. */
    override fun create(): Fragment = SubscriptionSuccessFragment()
}
