/*
 * Swaps the account-connect screens inside the activity's content view through the injected
 * fragment manager. Both public methods go through showFragment, each with a fresh fragment
 * instance.
 */
package com.ralleria.android.neutron.account.internal.accountconnect

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalFragment
import com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainFragment
import com.ralleria.android.neutron.commons.utils.newInstance

import javax.inject.Inject

class AccountConnectFragmentNavigator @Inject constructor(
    private val manager: FragmentManager
) {

    fun showMainAccountConnect() {
        showFragment(AccountConnectMainFragment.newInstance())
    }

    fun showLegalAccountConnect() {
        showFragment(AccountConnectLegalFragment.newInstance())
    }

    private fun showFragment(fragment: Fragment) {
        val transaction = manager.beginTransaction()
        transaction.replace(android.R.id.content, fragment)
        // Every shown fragment adds a back-stack entry, so the main screen followed by the legal
        // screen gives a count of 2. The screen navigator uses this count to decide whether back
        // pops a fragment or finishes the activity.
        transaction.addToBackStack(null)
        // commit schedules the transaction instead of running it at once, so the back stack count
        // changes only after it executes.
        transaction.commit()
    }
}
