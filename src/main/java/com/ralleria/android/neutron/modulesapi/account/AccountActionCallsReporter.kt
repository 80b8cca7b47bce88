/*
 * Reports sign-out button clicks and successful sign-outs, each tagged with the current page name.
 */
package com.ralleria.android.neutron.modulesapi.account

interface AccountActionCallsReporter {
    fun onSignOutButtonClicked(currentPage: String)

    fun onSignOutActionSuccess(currentPage: String)

    companion object {
        // No-op reporter for callers that must pass a reporter but record nothing.
        val EMPTY: AccountActionCallsReporter = object : AccountActionCallsReporter {
            override fun onSignOutButtonClicked(currentPage: String) { }

            override fun onSignOutActionSuccess(currentPage: String) { }
        }
    }
}
