/*
 * Runs a single age gate pass: startAgeGateFlow shows the gate immediately, at call time rather
 * than on subscription, and returns a Completable that waits for the dialog's result on the event
 * bus. After the first result the gate is dismissed, and the outcome decides whether the returned
 * Completable finishes.
 */
package com.ralleria.android.neutron.agegate.internal

import com.ralleria.android.neutron.modulesapi.agegate.AgeGateController
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateDialogEvent
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateFlowController
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus

import io.reactivex.Completable

class AgeGateFlowControllerImpl(
    private val ageGateController: AgeGateController,
    private val dialogEventBus: DialogEventBus
) : AgeGateFlowController {

    override fun startAgeGateFlow(): Completable {
        ageGateController.showAgeGateOrError()
        return handleAgeGate()
    }


    /**
     * Listens under the key made of this class's simple name and the result channel name, keeps
     * only AgeGateDialogEvent items and takes the first one; if the stream ends with none, the
     * empty Maybe makes flatMapCompletable complete without running the block.
     */
    private fun handleAgeGate(): Completable = dialogEventBus
        .getEvents(
            this::class.simpleName.toString(),
            "AgeGateDialogResult"
        )
        .ofType(AgeGateDialogEvent::class.java)
        .firstElement()
        .flatMapCompletable { dialogEvent ->

            ageGateController.dismissAgeGate()

            // Only a passed gate completes, so work chained after startAgeGateFlow runs only on
            // success; closed and failed results never terminate, and a failure also shows the
            // lockout error.
            when (dialogEvent) {
                AgeGateDialogEvent.AgeGatePassedEvent -> Completable.complete()
                AgeGateDialogEvent.AgeGateClosedEvent -> Completable.never()
                AgeGateDialogEvent.AgeGateFailedEvent -> {
                    ageGateController.showLockoutError()
                    Completable.never()
                }
            }
        }
}
