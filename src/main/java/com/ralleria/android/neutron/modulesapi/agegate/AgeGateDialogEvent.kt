/*
 * Three singleton events cover the dialog's end states: passed, closed and failed; being objects,
 * they carry no data.
 */
package com.ralleria.android.neutron.modulesapi.agegate

import com.ralleria.android.neutron.modulesapi.dialog.DialogEvent

/**
 * The age gate dialog's result, sent through the dialog event bus.
 */
sealed class AgeGateDialogEvent : DialogEvent {
    object AgeGatePassedEvent : AgeGateDialogEvent()
    object AgeGateClosedEvent : AgeGateDialogEvent()
    object AgeGateFailedEvent : AgeGateDialogEvent()
}
