/*
 * Drives the same sections when the account flow is on, and reports sign-out clicks and successes
 * to the account action reporter under the "Settings" tag. Visibility also depends on the
 * constructor flag signInSectionInsideVisible. When that flag is false, the sign-in section stays
 * hidden; when it is true, the provider section stays hidden.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate

import com.sybenia.shared.core.doNothing
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.ralleria.android.neutron.commons.subscripiton.ManageSubscriptionState
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporter
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.AppAuthDataHolder

class ProviderSectionViewModelDelegateAccountFlowEnabled(
    private val actionCallsReporter: AccountActionCallsReporter,
    private val appAuthDataHolder: AppAuthDataHolder,
    private val signInSectionInsideVisible: Boolean,
    override val errorViewModel: ErrorViewModelDelegate
) : ProviderSectionViewModelDelegate {
    override val isSignInSectionVisible = mutableLiveData(false)
    override val isProviderSectionVisible = mutableLiveData(false)

    override val signUpEvent = SingleLiveEvent<Void>()
    override val subscribeEvent = SingleLiveEvent<Void>()

    override fun reportSignOutButtonClicked() {
        actionCallsReporter.onSignOutButtonClicked("Settings")
    }

    override fun reportSuccessfulSignOut(mvpd: String) {
        // The mvpd argument is ignored; only the fixed tag is sent.
        actionCallsReporter.onSignOutActionSuccess("Settings")
    }

    override fun reportFailedSignOut(mvpd: String) {
        // Failures are not reported in this variant.
        doNothing
    }

    override fun onSignInPressed() {
        // Sign-in fires the sign-up event; subscribeEvent is never called here.
        signUpEvent.call()
    }

    override fun onSubscriptionStateChanged(
        state: ManageSubscriptionState
    ) {
        // Unlike the disabled variant, only the exact NoSubscription state qualifies, and MVPD
        // alone cannot show sign-in because products must exist.
        isSignInSectionVisible.value =
            areProductsAvailable() && isUserUnauthorized() && isNoSubscription(state) &&
                signInSectionInsideVisible

        // Example: with the flag false and MVPD enabled, sign-in is false and provider is true;
        // with the flag true, provider stays false whatever else holds.
        isProviderSectionVisible.value =
            areProvidersEnabled() && isSignInSectionVisible.value.not() &&
                signInSectionInsideVisible.not()
    }

    private fun areProductsAvailable() =
        appAuthDataHolder.appConfiguration.authOptions.inAppPurchase.products.isNotEmpty()

    private fun areProvidersEnabled() = appAuthDataHolder.appConfiguration.authOptions.mvpd.enabled

    private fun isUserUnauthorized() =
        appAuthDataHolder.authCheckInfoRepository.isLatestAuthCheckInfoAuthorized().not()

    private fun isNoSubscription(state: ManageSubscriptionState) =
        state == ManageSubscriptionState.NoSubscription
}
