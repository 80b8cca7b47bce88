/*
 * Implements AgeGateForGrownupsNavigator by delegating to the grown-ups age gate controller, using
 * the fragment manager fixed at construction.
 */
package com.ralleria.android.neutron.kids.library.internal.navbar

import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.commons.audio.SoundId
import com.ralleria.android.neutron.kids.library.R
import com.ralleria.android.neutron.kids.library.internal.grownups.GrownupsAgeGateNavigationController
import com.ralleria.android.neutron.modulesapi.grownups.GrownupsScreen
import com.ralleria.android.neutron.modulesapi.navbar.AgeGateForGrownupsNavigator

/**
 * Opens the age gate in front of a grown-ups screen, with the grown-ups entry sound; the screen
 * itself opens once the gate is passed.
 */
class AgeGateForGrownupsNavigatorImpl(
    private val fragmentManager: FragmentManager,
    private val grownupsAgeGateNavigationController: GrownupsAgeGateNavigationController,
    private val audioPlayerHolder: AudioPlayerHolder
) : AgeGateForGrownupsNavigator {

    override fun openAgeGate(screen: GrownupsScreen) {
        // The sound is requested before the gate is shown, so it still plays if showing the gate
        // fails.
        audioPlayerHolder.play(SoundId.RawId(R.raw.grownups_enter_sound))
        // The screen goes to the controller together with the fragment manager; this class never
        // opens the screen itself.
        grownupsAgeGateNavigationController.show(screen, fragmentManager)
    }
}
