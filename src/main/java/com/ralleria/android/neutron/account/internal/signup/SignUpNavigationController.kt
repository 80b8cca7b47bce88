/*
 * Turns each of the six empty navigation events from a SignUpNavigationEventsPublisher into one
 * navigator or result call, observed through the injected lifecycle owner. Back goes up, sign-in
 * opens the sign-in screen, and the two legal events open policy content. The last two events end
 * the flow by delivering a sign-in result.
 */
package com.ralleria.android.neutron.account.internal.signup

import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.account.internal.AccountFragmentNavigator
import com.ralleria.android.neutron.account.internal.EntryAccountFragment
import com.ralleria.android.neutron.account.internal.SignInResultDeliverer
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.ralleria.android.neutron.modulesapi.account.AccountSignInResult
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator
import com.quadafen.playplex.domain.model.PolicyType
import javax.inject.Inject

class SignUpNavigationController @Inject constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val entryFragment: EntryAccountFragment,
    private val accountNavigator: AccountNavigator,
    private val accountFragmentNavigator: AccountFragmentNavigator,
    private val settingsNavigator: SettingsNavigator,
    private val signInResultDeliverer: SignInResultDeliverer
) {

    fun observe(publisher: SignUpNavigationEventsPublisher) {
        lifecycleOwner.observeEmptyEvent(publisher.backEvent) { accountNavigator.navigateUp() }
        // The flag is true only when the account flow was entered at the sign-in fragment.
        lifecycleOwner.observeEmptyEvent(publisher.signInEvent) { accountFragmentNavigator.showSignIn(entryFragment == EntryAccountFragment.SIGN_IN) }
        lifecycleOwner.observeEmptyEvent(publisher.privacyPolicyEvent) { settingsNavigator.showLegalContent(PolicyType.PRIVACY_POLICY) }
        lifecycleOwner.observeEmptyEvent(publisher.termsOfUseEvent) { settingsNavigator.showLegalContent(PolicyType.TERMS_CONDITIONS) }
        // Subscription delivers AccountSignInResult(false) and content delivers
        // AccountSignInResult(true); that flag is the only difference between the two outcomes.
        lifecycleOwner.observeEmptyEvent(publisher.navigateToSubscriptionEvent) { signInResultDeliverer.deliverSignInResult(AccountSignInResult(false)) }
        lifecycleOwner.observeEmptyEvent(publisher.navigateToContentEvent) { signInResultDeliverer.deliverSignInResult(AccountSignInResult(true)) }
    }
}
