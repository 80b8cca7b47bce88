/*
 * Maps the DialogEventsViewModel button events to optional lambdas given at construction; an event
 * whose lambda is null does nothing.
 */
package com.ralleria.android.neutron.commons.ui

import com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel

class SimpleDialogEventsViewModel(
    private val positiveAction: (() -> Unit)? = null,
    private val negativeAction: (() -> Unit)? = null,
    private val dismissAction: (() -> Unit)? = null
) : DialogEventsViewModel {

    override fun onPositiveButtonClicked() {
        positiveAction?.invoke()
    }

    override fun onNegativeButtonClicked() {
        negativeAction?.invoke()
    }

    override fun onDismissButtonClicked() {
        dismissAction?.invoke()
    }
}
