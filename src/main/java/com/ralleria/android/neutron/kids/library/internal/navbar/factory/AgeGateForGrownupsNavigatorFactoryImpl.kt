/*
 * Injected factory that builds an AgeGateForGrownupsNavigatorImpl on each create call. It combines
 * the caller's fragment manager with the injected age-gate navigation controller and audio player
 * holder.
 */
package com.ralleria.android.neutron.kids.library.internal.navbar.factory

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.kids.library.internal.grownups.GrownupsAgeGateNavigationController
import com.ralleria.android.neutron.kids.library.internal.navbar.AgeGateForGrownupsNavigatorImpl
import com.ralleria.android.neutron.modulesapi.navbar.AgeGateForGrownupsNavigator
import com.ralleria.android.neutron.modulesapi.navbar.AgeGateForGrownupsNavigatorFactory
import javax.inject.Inject

class AgeGateForGrownupsNavigatorFactoryImpl @Inject constructor(
    private val grownupsAgeGateNavigationController: GrownupsAgeGateNavigationController,
    private val audioPlayerHolder: AudioPlayerHolder
) : AgeGateForGrownupsNavigatorFactory {

    /**
     * Returns a new navigator on every call, but all of them share the same injected controller
     * and audio holder instances; only the fragment manager changes between calls.
     */
    override fun create(
        activity: FragmentActivity,
        fragmentManager: FragmentManager
    ): AgeGateForGrownupsNavigator {
        return AgeGateForGrownupsNavigatorImpl(
            fragmentManager,
            grownupsAgeGateNavigationController,
            audioPlayerHolder
        )
    }
}
