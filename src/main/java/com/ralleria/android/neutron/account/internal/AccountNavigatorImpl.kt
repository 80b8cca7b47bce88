/*
 * Turns account navigation requests into operations on the UI component's activity. Back and close
 * act on that activity directly, while the flow methods build intents for AccountActivity or
 * AccountConnectActivity. Sign-in and sign-up go through the component's launchActivity with a
 * request code. Account details and account connect use a plain startActivity.
 */
package com.ralleria.android.neutron.account.internal

import android.content.Intent
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.neutron.account.internal.accountconnect.AccountConnectActivity
import com.ralleria.android.neutron.account.internal.accountconnect.AccountConnectActivityArgument
import com.ralleria.android.neutron.commons.utils.createIntent
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData

class AccountNavigatorImpl(
    private val androidUiComponent: AndroidUiComponent
) : AccountNavigator {

    override fun navigateUp() {
        androidUiComponent.activity.onBackPressed()
    }

    override fun close() {
        androidUiComponent.activity.finish()
    }

    override fun showSignInFlow() {
        val intent = AccountActivity.createIntent(
            androidUiComponent.activity,
            AccountActivityArgument(
                EntryAccountFragment.SIGN_IN
            )
        )
        // Sign-up uses this same request code, so the code alone does not tell which of the two
        // flows produced a result.
        androidUiComponent.launchActivity(intent, 27631)
    }

    override fun showSignUpFlow() {
        val intent = AccountActivity.createIntent(
            androidUiComponent.activity,
            AccountActivityArgument(
                EntryAccountFragment.SIGN_UP
            )
        )
        androidUiComponent.launchActivity(intent, 27631)
    }

    override fun showAccountDetailsFlow(mvpd: String?) {
        val intent = AccountActivity.createIntent(
            androidUiComponent.activity,
            AccountActivityArgument(
                EntryAccountFragment.ACCOUNT_DETAILS
            )
        )
        // A null mvpd is stored as a null extra, which AccountActivity turns into an empty title.
        intent.putExtra("AccountDetailsProviderTitleKey", mvpd)
        androidUiComponent.activity.startActivity(intent)
    }

    override fun showAccountConnectFlow(deepLinkData: DeeplinkData?) {
        val intent = AccountConnectActivity.createIntent(
            androidUiComponent.activity,
            AccountConnectActivityArgument(deepLinkData)
        )
        // CLEAR_TASK with NEW_TASK removes every activity in the task before starting, so Back
        // from account connect cannot return to the caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        androidUiComponent.activity.startActivity(intent)
    }

}
