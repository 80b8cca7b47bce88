/*
 * Turns the legal screen's one-shot events into navigation: each of the five publisher events is
 * observed on the injected lifecycle owner and mapped to one navigator or activity call. The
 * controller keeps no state of its own, so each call to observe registers a new set of observers;
 * callers must call it once per publisher.
 */
package com.ralleria.android.neutron.account.internal.accountconnect.legal

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.account.internal.accountconnect.AccountConnectActivityArgument
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigator
import com.quadafen.playplex.dagger.scope.FragmentScope
import javax.inject.Inject

@FragmentScope
class AccountConnectLegalNavigationController @Inject constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: FragmentActivity,
    private val contentNavigationController: ContentNavigationController,
    private val accountNavigator: AccountNavigator,
    private val helpshiftNavigator: HelpshiftNavigator,
    private val accountConnectActivityArgument: AccountConnectActivityArgument
) {

    fun observe(publisher: AccountConnectLegalEventPublisher) {
        // The injected owner is the receiver here, so every observation below is tied to that
        // owner's lifecycle.
        with(lifecycleOwner) {
            observeEmptyEvent(publisher.skipForNowEvent) {
                // Skipping continues to the content the activity was opened for, passing the
                // deeplink data from the activity argument.
                contentNavigationController.navigateToContent(accountConnectActivityArgument.deeplinkData)
            }
            observeEmptyEvent(publisher.createAccountEvent) {
                accountNavigator.showSignUpFlow()
            }
            observeEmptyEvent(publisher.backEvent) {
                // Back is delegated to the hosting activity, so it behaves exactly like the system
                // back press.
                activity.onBackPressed()
            }
            observeEmptyEvent(publisher.goToFaqEvent) {
                helpshiftNavigator.showFaqsWithContactUs()
            }
            observeEmptyEvent(publisher.goToContactEvent) {
                helpshiftNavigator.showConversation()
            }
        }
    }
}
