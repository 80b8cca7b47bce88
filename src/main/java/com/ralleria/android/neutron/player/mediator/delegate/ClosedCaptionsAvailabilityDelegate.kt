/*
 * Mirrors the caption controller's availability reports as an observable Boolean flag that starts
 * false and is true only while the reported availability is AVAILABLE.
 */
package com.ralleria.android.neutron.player.mediator.delegate

import androidx.lifecycle.LiveData
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.readOnly
import com.quadafen.android.player.plugin.captions.CaptionsController
import javax.inject.Inject

class ClosedCaptionsAvailabilityDelegate @Inject constructor() : CaptionsController.ObserverBase() {

    private val _captionsAvailable = mutableLiveData(false)
    val captionsAvailable: LiveData<Boolean> = _captionsAvailable.readOnly()

    override fun captionsAvailabilityChangedTo(availability: CaptionsController.CaptionsAvailability) {
        // postValue lets this callback run on any thread, and every availability value other than
        // AVAILABLE maps to false, so the flag drops back whenever captions stop being available.
        _captionsAvailable.postValue(
            when (availability) {
                CaptionsController.CaptionsAvailability.AVAILABLE -> true
                else -> false
            }
        )
    }
}
