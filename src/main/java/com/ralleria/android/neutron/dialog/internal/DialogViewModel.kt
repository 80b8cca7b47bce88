/*
 * Turns each dialog button click into a call on its own SingleLiveEvent, positive, negative or
 * dismiss, for the dialog UI to observe.
 */
package com.ralleria.android.neutron.dialog.internal

import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel

internal class DialogViewModel : ViewModel(), DialogEventsViewModel {
    override fun onPositiveButtonClicked() {
        positiveActionEvent.call()
    }

    override fun onNegativeButtonClicked() {
        negativeActionEvent.call()
    }

    override fun onDismissButtonClicked() {
        dismissEvent.call()
    }

    /**
     * The Void type means these events carry no data, only the fact of the click.
     */
    val dismissEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val negativeActionEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val positiveActionEvent: SingleLiveEvent<Void> = SingleLiveEvent()
}
