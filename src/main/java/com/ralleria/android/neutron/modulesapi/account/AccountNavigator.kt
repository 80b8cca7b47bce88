/*
 * Navigation contract for the account screens; builds without accounts can take EMPTY, so callers
 * still depend on it.
 */
package com.ralleria.android.neutron.modulesapi.account

import com.ralleria.android.neutron.modulesapi.common.DeeplinkData

interface AccountNavigator {
    fun navigateUp()
    fun close()
    fun showSignInFlow()
    fun showSignUpFlow()
    fun showAccountDetailsFlow(mvpd: String?)
    fun showAccountConnectFlow(deepLinkData: DeeplinkData?)

    companion object {
        /**
         * For builds without accounts: every request is ignored.
         */
        val EMPTY: AccountNavigator = object : AccountNavigator {
            // Every EMPTY method returns Unit at once with no effect, so calls in any order and
            // any number change nothing.
            override fun navigateUp() = Unit
            override fun close() = Unit
            override fun showSignInFlow() = Unit
            override fun showSignUpFlow() = Unit
            override fun showAccountDetailsFlow(mvpd: String?) = Unit
            override fun showAccountConnectFlow(deepLinkData: DeeplinkData?) = Unit
        }
    }
}
