/*
 * Shows or hides the subscription success information dialog to match the view model's visibility
 * flag, and routes the dialog's cancel and button events back to that view model. It registers
 * itself as a lifecycle observer when constructed, subscribes to the dialog event bus in onCreate
 * and disposes that subscription in onDestroy. Setting viewModel starts the visibility
 * observation, while dialog events that arrive before a view model is set are dropped by the
 * null-safe calls.
 */
package com.ralleria.android.neutron.auth.ui.internal.subscription

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observe
import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.dialog.ConfirmationDialogEvent
import com.ralleria.android.neutron.modulesapi.dialog.DialogConfig
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator
import com.ralleria.android.neutron.modulesapi.dialog.DialogStyle
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

internal class SubscriptionSuccessView(
    private val lifecycleOwner: LifecycleOwner,
    private val dialogNavigator: DialogNavigator,
    private val dialogEventBus: DialogEventBus
) : DefaultLifecycleObserver {

    private val subscriptionSuccessDialogConfig =
        DialogConfig(
            SUBSCRIPTION_SUCCESS_DIALOG_TAG,
            DialogUiConfig(
                DialogStyle.Information,
                title = Text.of(R.string.successful_subscription_title),
                message = Text.of(R.string.successful_subscription_message),
                positiveButtonText = Text.of(R.string.successful_subscription_button)
            )
        )

    private val disposables = CompositeDisposable()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Events are filtered by this instance's toString and the dialog tag; a cancel maps to the
        // dismissal handler, the positive button to the OK handler, and any other event type
        // matches no branch and is ignored.
        disposables += dialogEventBus.getEvents(
            toString(),
            SUBSCRIPTION_SUCCESS_DIALOG_TAG
        ).subscribe { event ->
            when (event) {
                is ConfirmationDialogEvent.DialogCanceledEvent -> viewModel?.onSubscriptionSuccessDismissed()
                is ConfirmationDialogEvent.PositiveButtonClickedEvent -> viewModel?.onOkButtonPressed()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposables.dispose()
    }

    var viewModel: SubscriptionSuccessViewModel? = null
        set(value) {
            field = value
            // Each non-null assignment binds again and adds another observation; assigning null
            // only clears the field and binds nothing.
            value?.apply { bind(value) }
        }

    private fun bind(viewModel: SubscriptionSuccessViewModel) {
        with(viewModel) {
            lifecycleOwner.observe(subscriptionSuccessNotificationVisible) { updateSubscriptionSuccessDialogState(it) }
        }
    }

    /**
     * Showing and dismissing use the same tag, so the dismissal targets the dialog shown here.
     */
    private fun updateSubscriptionSuccessDialogState(visible: Boolean) {
        if (visible) {
            dialogNavigator.showDialog(subscriptionSuccessDialogConfig)
        } else {
            dialogNavigator.dismissDialog(SUBSCRIPTION_SUCCESS_DIALOG_TAG)
        }
    }

    private companion object {
        const val SUBSCRIPTION_SUCCESS_DIALOG_TAG = "SUBSCRIPTION_SUCCESS_TAG"
    }
}
