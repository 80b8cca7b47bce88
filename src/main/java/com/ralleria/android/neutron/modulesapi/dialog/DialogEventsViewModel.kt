/*
 * One callback for each dialog outcome: positive, negative, or dismiss.
 */
package com.ralleria.android.neutron.modulesapi.dialog

/**
 * Receives the buttons of a dialog the view model asked for.
 */
interface DialogEventsViewModel {
    fun onPositiveButtonClicked()
    fun onNegativeButtonClicked()
    fun onDismissButtonClicked()
}
