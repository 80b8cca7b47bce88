/*
 * Builds Bala navigators from the single extras provider injected here, which is handed to each
 * fullscreen navigator. Dialog navigators need only the fragment manager passed in. Each call
 * returns a new navigator bound to the activity or manager given.
 */
package com.ralleria.android.neutron.bala.ui.internal.navigator

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.ralleria.android.neutron.modulesapi.bala.BalaNavigator
import com.ralleria.android.neutron.modulesapi.bala.BalaNavigatorFactory
import com.ralleria.android.neutron.modulesapi.common.ActivityExtrasProvider

import javax.inject.Inject

class BalaNavigatorFactoryImpl @Inject constructor(
        private val activityExtrasProvider: ActivityExtrasProvider
)
    : BalaNavigatorFactory {

    override fun createFullscreenNavigator(activity: FragmentActivity): BalaNavigator {
        return BalaFullscreenNavigatorImpl(activity, activityExtrasProvider)
    }

    override fun createDialogNavigator(fragmentManager: FragmentManager): BalaNavigator {
        return BalaDialogNavigatorImpl(fragmentManager)
    }
}
