/*
 * Runs the age gate for a web callback and reports its outcome back to JavaScript as CLOSED,
 * PASSED or FAILED. execute first asks the controller to show the gate, and manageLockOutResult
 * handles a lockout at once. It then listens on the dialog event bus for the dialog's result. The
 * first AgeGateDialogEvent dismisses the gate, may show the lockout error, clears all
 * subscriptions and calls the named JS function. Subscriptions live in one composite, which is
 * also cleared when the bound lifecycle is destroyed.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.agegate.action

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateController
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateControllerResult
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateDialogEvent
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class OpenAgeGateAction(
    private val jsExecutor: JsExecutor,
    private val ageGateController: AgeGateController,
    private val dialogEventBus: DialogEventBus,
    private val source: SourceComponent,
    lifecycle: Lifecycle
) : DefaultLifecycleObserver {
    private val disposables = CompositeDisposable()

    init {
        lifecycle.addObserver(this)
    }

    fun execute(callbackName: String) {
        // Set inside the callable and read by takeWhile, so after a lockout the event stream ends
        // on its first emission.
        var lockedOut = false
        disposables += Completable.fromCallable {
            // On lockout FAILED may be sent here, and the chain then ends without handling any
            // dialog event.
            val result = ageGateController.showAgeGateOrError()
            lockedOut = result == AgeGateControllerResult.LOCKOUT
            manageLockOutResult(result, callbackName)
        }
            .andThen(dialogEventBus.getEvents(this::class.simpleName.toString(), "AgeGateDialogResult"))
            .takeWhile { !lockedOut }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it is AgeGateDialogEvent) {
                    ageGateController.dismissAgeGate()

                    if (it is AgeGateDialogEvent.AgeGateFailedEvent && source != SourceComponent.ONBOARDING) {
                        ageGateController.showLockoutError()
                    }
                    // Disposes this subscription before the callback runs, so each execute handles
                    // at most one dialog event. clear leaves the composite usable for later
                    // execute calls.
                    disposables.clear()
                    executeJsFunction(callbackName, it)
                }
            }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Disposes any pending subscription so no callback reaches JavaScript after the lifecycle
        // is destroyed.
        disposables.clear()
    }

    private fun manageLockOutResult(
        controllerResultEvent: AgeGateControllerResult,
        callbackName: String
    ) {
        // For GROWNUPS a lockout sends nothing to JavaScript, while any other source gets FAILED.
        val shouldIgnoreGrownupsFlow = source == SourceComponent.GROWNUPS && controllerResultEvent == AgeGateControllerResult.LOCKOUT
        if (shouldIgnoreGrownupsFlow) {
            return
        }

        if (controllerResultEvent == AgeGateControllerResult.LOCKOUT) {
            executeJsFunction(callbackName, AgeGateDialogEvent.AgeGateFailedEvent)
        }
    }

    private fun executeJsFunction(
        callbackName: String,
        dialogEvent: AgeGateDialogEvent
    ) {
        jsExecutor.executeJsFunction(callbackName, *arrayOf(dialogEvent.mapToResult()))
    }

    private fun AgeGateDialogEvent.mapToResult(): String {
        return when (this) {
            is AgeGateDialogEvent.AgeGateClosedEvent -> "CLOSED"
            is AgeGateDialogEvent.AgeGatePassedEvent -> "PASSED"
            is AgeGateDialogEvent.AgeGateFailedEvent -> "FAILED"
        }
    }
}
