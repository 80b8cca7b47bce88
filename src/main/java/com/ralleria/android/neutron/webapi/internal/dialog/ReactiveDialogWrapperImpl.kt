/*
 * Wraps a dialog and a result Single: subscribing to show() posts an event whose lifecycle-bound
 * observer shows the dialog, and disposing removes that observer.
 */
package com.ralleria.android.neutron.webapi.internal.dialog

import android.app.Dialog

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.sybenia.shared.livedata.SingleLiveEvent

import io.reactivex.Single

class ReactiveDialogWrapperImpl<ResultType>(
    private val dialog: Dialog,
    private val resultEmitter: Single<ResultType>,
    private val lifecycleOwner: LifecycleOwner
) : ReactiveDialogWrapper<ResultType> {
    private val showDialogEvent = SingleLiveEvent<Void>()

    init {
        showDialogEvent.observe(lifecycleOwner, Observer {
            dialog.showIfNotShowing()
        })
    }

    override fun show() = resultEmitter
        .doOnSubscribe { tryToShowDialog() }
        .doOnDispose { cancelPendingShowDialogEvents() }

    private fun tryToShowDialog() = showDialogEvent.call()

    /**
     * Removes every observer for this owner, including the one added in init.
     */
    private fun cancelPendingShowDialogEvents() = showDialogEvent.removeObservers(lifecycleOwner)

    private fun Dialog.isNotShowing() = !isShowing

    /**
     * Skipping when the dialog is already showing keeps repeated events from showing it twice.
     */
    private fun Dialog.showIfNotShowing() {
        if (isNotShowing()) {
            this.show()
        }
    }
}
