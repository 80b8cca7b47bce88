/*
 * Sends the user to the store for an app update by adding an age-gate fragment to the hosting
 * activity, instead of opening the store directly.
 */
package com.ralleria.android.neutron.kids.library.internal.update

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.commons.utils.newInstance
import com.ralleria.android.neutron.modulesapi.update.StoreNavigator
import com.quadafen.playplex.domain.model.AppUpdate
import javax.inject.Inject

class StoreWithAgeGateNavigator @Inject constructor(private val context: Context) : StoreNavigator {
    /**
     * Casts the injected context to FragmentActivity, so any other context type throws
     * ClassCastException; the fragment is added with no container view and no tag.
     */
    override fun navigateToStore(update: AppUpdate) {
        (context as FragmentActivity).supportFragmentManager.beginTransaction()
            .add(UpdateOverlayAgeGateNavigationControllerFragment.newInstance(update), null)
            .commit()
    }
}
