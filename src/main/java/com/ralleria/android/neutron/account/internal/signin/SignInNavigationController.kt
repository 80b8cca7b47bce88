/*
 * Turns sign-in events into navigation. observe subscribes to each of the publisher's five events,
 * with the stored lifecycle owner as owner, and sends each event to a single call on the account
 * navigator, the fragment navigator or the result deliverer. The sign-in fragment calls it from
 * onCreate, passing its sign-in view model as the publisher.
 */
package com.ralleria.android.neutron.account.internal.signin

import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observe
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.account.internal.AccountFragmentNavigator
import com.ralleria.android.neutron.account.internal.EntryAccountFragment
import com.ralleria.android.neutron.account.internal.SignInResultDeliverer
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.ralleria.android.neutron.modulesapi.deviceconcurrency.DeviceConcurrencyInitiatedScreen

class SignInNavigationController(
    private val lifecycleOwner: LifecycleOwner,
    private val entryFragment: EntryAccountFragment,
    private val accountNavigator: AccountNavigator,
    private val accountFragmentNavigator: AccountFragmentNavigator,
    private val signInResultDeliverer: SignInResultDeliverer
) {

    fun observe(publisher: SignInNavigationEventsPublisher) {
        with(publisher) {
            lifecycleOwner.observeEmptyEvent(backEvent) {
                accountNavigator.navigateUp()
            }

            lifecycleOwner.observeEmptyEvent(forgotPasswordEvent) {
                accountFragmentNavigator.showPasswordReset()
            }

            lifecycleOwner.observeEmptyEvent(createAccountEvent) {
                // The flag is true only when the account flow's entry fragment is SIGN_UP.
                accountFragmentNavigator.showSignUp(entryFragment == EntryAccountFragment.SIGN_UP)
            }

            // This is the only event with a payload, so it uses observe instead of
            // observeEmptyEvent and passes the AccountSignInResult straight to the deliverer.
            lifecycleOwner.observe(navigateToContentEvent) {
                signInResultDeliverer.deliverSignInResult(it)
            }

            lifecycleOwner.observeEmptyEvent(navigateToDeviceListEvent) {
                // Opens the logged-in device list with AlertScreen as the screen that started it.
                accountFragmentNavigator.showLoggedInDeviceList(DeviceConcurrencyInitiatedScreen.AlertScreen)
            }
        }
    }
}
