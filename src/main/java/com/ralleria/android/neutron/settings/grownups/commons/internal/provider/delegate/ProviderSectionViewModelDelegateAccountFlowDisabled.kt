/*
 * Drives the provider and sign-in sections when the account flow is off, and reports sign-out
 * through the settings screen reporter. Each subscription state change recomputes both visibility
 * flags from the app's auth options, the latest auth check and the state. The sign-in flag is
 * written first because the provider flag reads it.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate

import com.sybenia.shared.core.doNothing
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.ralleria.android.neutron.commons.subscripiton.ManageSubscriptionState
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.AppAuthDataHolder
import com.ralleria.android.neutron.settings.grownups.commons.internal.reporting.SettingsScreenReporter

class ProviderSectionViewModelDelegateAccountFlowDisabled(
    private val settingsReporter: SettingsScreenReporter,
    private val appAuthDataHolder: AppAuthDataHolder,
    override val errorViewModel: ErrorViewModelDelegate
) : ProviderSectionViewModelDelegate {
    override val isSignInSectionVisible = mutableLiveData(false)
    override val isProviderSectionVisible = mutableLiveData(false)

    override val signUpEvent = SingleLiveEvent<Void>()
    override val subscribeEvent = SingleLiveEvent<Void>()

    /**
     * Clicks are not reported in this variant; only the sign-out outcome is.
     */
    override fun reportSignOutButtonClicked() {
        doNothing
    }

    override fun reportSuccessfulSignOut(mvpd: String) {
        settingsReporter.onLogout(mvpd)
    }

    override fun reportFailedSignOut(mvpd: String) {
        // The second argument is always null here.
        settingsReporter.onLogoutError(mvpd, null)
    }

    override fun onSignInPressed() {
        // Sign-in fires the subscribe event, not the sign-up event, which this variant never
        // calls.
        subscribeEvent.call()
    }

    override fun onSubscriptionStateChanged(
        state: ManageSubscriptionState
    ) {
        val authOptionsAvailable = areAuthOptionsAvailable()

        isSignInSectionVisible.value =
            authOptionsAvailable && isUserUnauthorized() && isProductUnavailable(state)

        // Example: with MVPD enabled, an authorized user gets sign-in false and provider true;
        // with no options both stay false, so the two are never true together.
        isProviderSectionVisible.value =
            authOptionsAvailable && isSignInSectionVisible.value.not()
    }

    private fun areAuthOptionsAvailable() =
        appAuthDataHolder.appConfiguration.authOptions.run {
            // Options count as available if MVPD is enabled or at least one in-app product exists.
            mvpd.enabled || inAppPurchase.products.isNotEmpty()
        }

    private fun isUserUnauthorized() =
        appAuthDataHolder.authCheckInfoRepository.isLatestAuthCheckInfoAuthorized().not()

    private fun isProductUnavailable(state: ManageSubscriptionState) =
        state !is ManageSubscriptionState.SubscriptionAvailable
}
