/*
 * Turns the age gate's back and submit actions into one-shot UI events and into results on the
 * dialog event bus. On submit, the year goes to ageGateResultReceiver together with
 * sendAgeGateEvent as a callback. That callback maps valid and lockout outcomes to both a bus
 * result and a UI event, while a failed attempt fires only failedAttemptEvent. Both lateinit
 * collaborators must be set before either action.
 */
package com.ralleria.android.neutron.agegate.ui.internal

import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.dialog.internal.DialogEventBusEmitter
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateDialogEvent
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateEventPublisher
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateResultEvent
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateResultReceiver

class AgeGateViewModel : ViewModel(), AgeGateEventPublisher {
    lateinit var ageGateResultReceiver: AgeGateResultReceiver
    lateinit var dialogEventEmitter: DialogEventBusEmitter

    override val proceedEvent = SingleLiveEvent<Void>()
    override val closeEvent = SingleLiveEvent<Void>()
    override val closeAndLockoutEvent = SingleLiveEvent<Void>()
    override val failedAttemptEvent = SingleLiveEvent<Void>()

    fun onBackButtonClicked() {
        sendAgeGateResult(AgeGateDialogEvent.AgeGateClosedEvent)
        closeEvent.call()
    }

    fun onSubmitButtonClicked(year: Int) {
        ageGateResultReceiver.onSubmit(year, ::sendAgeGateEvent)
    }

    private fun sendAgeGateResult(event: AgeGateDialogEvent) {
        dialogEventEmitter.sendEvent("AgeGateDialogResult", event)
    }

    /**
     * For example, LockoutEvent sends AgeGateFailedEvent under "AgeGateDialogResult" and then
     * fires closeAndLockoutEvent. In every branch that sends a bus result, that result goes out
     * before the UI event, as it does for the back button.
     */
    private fun sendAgeGateEvent(event: AgeGateResultEvent) {
        when (event) {
            AgeGateResultEvent.ValidAgeEvent -> {
                sendAgeGateResult(AgeGateDialogEvent.AgeGatePassedEvent)
                proceedEvent.call()
            }
            AgeGateResultEvent.LockoutEvent -> {
                sendAgeGateResult(AgeGateDialogEvent.AgeGateFailedEvent)
                closeAndLockoutEvent.call()
            }
            AgeGateResultEvent.FailedAttemptEvent -> {
                failedAttemptEvent.call()
            }
        }
    }
}
