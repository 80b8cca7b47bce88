/*
 * Shows the authentication failure screen over the whole activity content as a fragment
 * transaction, so the user can go back from it with Back.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailData
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailFragment
import com.ralleria.android.neutron.commons.utils.newInstance
import com.quadafen.playplex.dagger.scope.ActivityScope
import javax.inject.Inject

@ActivityScope
internal class SearchMvpdErrorNavigator @Inject constructor(
    private val fragmentManager: FragmentManager
) {

    fun showAuthFail(
        authFailData: AuthFailData
    ) = showFragment(AuthFailFragment.newInstance(authFailData))

    private fun showFragment(fragment: Fragment) {
        // Replacing android.R.id.content swaps out whatever fills the activity's content area, and
        // addToBackStack(null) lets Back undo the swap.
        val transaction = fragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .addToBackStack(null)
        transaction.commit()
    }
}
