/*
 * Three singleton DialogEvents, one for each way a confirmation dialog closes; compare them with
 * is or ==.
 */
package com.ralleria.android.neutron.modulesapi.dialog

/**
 * The button a confirmation dialog was left with.
 */
sealed class ConfirmationDialogEvent : DialogEvent {
    object PositiveButtonClickedEvent : ConfirmationDialogEvent()
    object NegativeButtonClickedEvent : ConfirmationDialogEvent()
    object DialogCanceledEvent : ConfirmationDialogEvent()
}
