/*
 * Shows an age gate before sending the user to an update's URL. On creation it plays the grown-ups
 * entry sound, and once the gate is passed it opens the update URL from the hosting activity. The
 * AppUpdate arrives as the fragment argument through the companion creator, which
 * StoreWithAgeGateNavigator uses via newInstance.
 */
package com.ralleria.android.neutron.kids.library.internal.update

import android.os.Bundle
import com.sybenia.shared.android.ktx.openUrl
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.commons.audio.SoundId
import com.ralleria.android.neutron.commons.ui.kids.AgeGateNavigationControllerFragment
import com.ralleria.android.neutron.commons.utils.FragmentCreator
import com.ralleria.android.neutron.kids.library.R
import com.quadafen.playplex.domain.model.AppUpdate
import javax.inject.Inject

class UpdateOverlayAgeGateNavigationControllerFragment :
    AgeGateNavigationControllerFragment() {

    @Inject
    lateinit var audioPlayerHolder: AudioPlayerHolder

    private val soundId = SoundId.RawId(R.raw.grownups_enter_sound)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so the sound also plays again when the fragment is
        // recreated with a non-null savedInstanceState.
        audioPlayerHolder.play(soundId)
    }

    override fun onPassed() = requireActivity().openUrl(argument.updateURL)

    companion object : FragmentCreator<AppUpdate>(::UpdateOverlayAgeGateNavigationControllerFragment)
}
