/*
 * The three age gate events are wired in onCreate to dismissing the gate and ending the fragment;
 * proceed also runs onPassed, and lockout also asks the controller for its error. Only a first
 * creation asks the controller to show the gate. Every outcome ends in removeSelf, which removes
 * this fragment through its parent fragment manager.
 */
package com.ralleria.android.neutron.commons.ui.kids

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quadafen.playplex.dagger.Injectable
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateController
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateControllerResult
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateEventPublisher
import com.sybenia.shared.livedata.observeEmptyEvent
import javax.inject.Inject

/**
 * A fragment without a view that puts the age gate in front of a grown-ups action. It asks the
 * controller to show the age gate when first added, runs [onPassed] once the gate is passed, and
 * removes itself when the gate is passed, closed or locked out. A recreated fragment keeps waiting
 * for the gate it already opened.
 */
abstract class AgeGateNavigationControllerFragment : Fragment(), Injectable {

    @Inject
    lateinit var ageGateEventPublisher: AgeGateEventPublisher

    @Inject
    lateinit var ageGateController: AgeGateController

    /** What the grown-ups action does once the age gate is passed. */
    abstract fun onPassed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers are registered on every creation, recreation included, which is how a
        // restored fragment still hears the outcome of a gate opened by an earlier instance.
        observeEmptyEvent(ageGateEventPublisher.proceedEvent) {
            ageGateController.dismissAgeGate()
            // The gate is dismissed before onPassed runs, and the fragment is removed only after
            // onPassed returns.
            onPassed()
            removeSelf()
        }
        observeEmptyEvent(ageGateEventPublisher.closeEvent) {
            ageGateController.dismissAgeGate()
            removeSelf()
        }
        observeEmptyEvent(ageGateEventPublisher.closeAndLockoutEvent) {
            ageGateController.dismissAgeGate()
            ageGateController.showLockoutError()
            removeSelf()
        }
        // The && short-circuits, so a recreated fragment never asks for the gate again; any result
        // other than LOCKOUT leaves the fragment waiting for an event.
        if (savedInstanceState == null &&
            ageGateController.showAgeGateOrError() == AgeGateControllerResult.LOCKOUT
        ) {
            // The controller showed the lockout error instead of the gate, so nothing will follow.
            removeSelf()
        }
    }

    private fun removeSelf() {
        // The isAdded check comes first because parentFragmentManager throws when the fragment has
        // no manager; once state is saved commit() would throw, so removal is skipped and the
        // fragment stays.
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }
}
