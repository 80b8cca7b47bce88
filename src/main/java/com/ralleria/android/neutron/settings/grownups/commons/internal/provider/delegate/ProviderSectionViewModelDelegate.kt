/*
 * Declares the provider-section contract: sign-out reporting hooks, a sign-in action, and a
 * subscription-state callback from which the shown implementations recompute section visibility.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate

import com.ralleria.android.neutron.commons.subscripiton.ManageSubscriptionState

interface ProviderSectionViewModelDelegate : ProviderSectionViewModelDelegateBase {
    fun reportSignOutButtonClicked()

    fun reportSuccessfulSignOut(mvpd: String)

    fun reportFailedSignOut(mvpd: String)

    fun onSignInPressed()

    fun onSubscriptionStateChanged(state: ManageSubscriptionState)
}
