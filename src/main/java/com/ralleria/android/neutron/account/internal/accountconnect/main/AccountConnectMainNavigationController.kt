/*
 * Turns the four click events of AccountConnectMainViewModel into navigation. Creating an account
 * and signing in start the account navigator's flows, learning more opens the legal screen, and
 * skipping goes straight to the content. observe must be called with the view model after
 * injection; nothing is observed before that.
 */
package com.ralleria.android.neutron.account.internal.accountconnect.main

import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.account.internal.accountconnect.AccountConnectActivityArgument
import com.ralleria.android.neutron.account.internal.accountconnect.AccountConnectFragmentNavigator
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.quadafen.playplex.dagger.scope.FragmentScope
import javax.inject.Inject

/**
 * One instance per fragment scope, sharing that fragment's LifecycleOwner.
 */
@FragmentScope
class AccountConnectMainNavigationController @Inject constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val accountConnectFragmentNavigator: AccountConnectFragmentNavigator,
    private val contentNavigationController: ContentNavigationController,
    private val accountNavigator: AccountNavigator,
    private val accountConnectActivityArgument: AccountConnectActivityArgument
) {

    /**
     * Maps each click event to one navigation. Sign-in and sign-up return to AccountConnectActivity
     * with request code 27631, which then opens the deeplinked content.
     */
    fun observe(viewModel: AccountConnectMainViewModel) {
        // Handlers are bound to lifecycleOwner, so they stop with it; each observe call adds a
        // fresh set of observers, which is why the fragment calls it only once.
        with(lifecycleOwner) {
            observeEmptyEvent(viewModel.createAccountEvent) {
                accountNavigator.showSignUpFlow()
            }
            observeEmptyEvent(viewModel.signInEvent) {
                accountNavigator.showSignInFlow()
            }
            observeEmptyEvent(viewModel.learnMoreEvent) {
                accountConnectFragmentNavigator.showLegalAccountConnect()
            }
            observeEmptyEvent(viewModel.skipForNowEvent) {
                // The deeplink data from the activity argument is passed on unchanged.
                contentNavigationController.navigateToContent(accountConnectActivityArgument.deeplinkData)
            }
        }
    }
}
