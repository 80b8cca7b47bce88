/*
 * Activity-scoped layer between the activity and the fragment navigator. It makes the main screen
 * the entry point and decides whether a back press pops a fragment or closes the flow.
 */
package com.ralleria.android.neutron.account.internal.accountconnect

import androidx.fragment.app.FragmentActivity

import com.quadafen.playplex.dagger.scope.ActivityScope

import javax.inject.Inject

@ActivityScope
class AccountConnectScreenNavigator @Inject constructor(
    private val activity: FragmentActivity,
    private val fragmentNavigator: AccountConnectFragmentNavigator
) {

    fun showEntryPointFragment() {
        fragmentNavigator.showMainAccountConnect()
    }

    fun handleBackPressed(): Boolean {
        // With only the entry fragment (count 1) there is nothing to pop back to. The activity
        // finishes, and false tells it to skip default handling.
        if (activity.supportFragmentManager.backStackEntryCount > 1) {
            return true
        }

        activity.finish()
        return false
    }
}
