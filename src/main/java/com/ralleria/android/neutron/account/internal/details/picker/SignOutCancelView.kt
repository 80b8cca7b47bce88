/*
 * Shows and dismisses the sign-out confirmation dialog from an AccountDetailsViewModel's
 * isConfirmationVisible LiveData, and sends the dialog's button clicks back to that model. It
 * registers itself with the owner's lifecycle on construction; onCreate subscribes to dialog
 * events for its tag, and onDestroy disposes that subscription. The model arrives later through
 * the viewModel setter, which starts the LiveData observation, so clicks that come in before a
 * model is set are ignored.
 */
package com.ralleria.android.neutron.account.internal.details.picker

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observe
import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.dialog.ConfirmationDialogEvent
import com.ralleria.android.neutron.modulesapi.dialog.DialogConfig
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator
import com.ralleria.android.neutron.modulesapi.dialog.DialogStyle
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class SignOutCancelView @Inject constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val dialogNavigator: DialogNavigator,
    private val dialogEventBus: DialogEventBus
) : DefaultLifecycleObserver {
    /**
     * Built once per view; the title takes a Brand argument filled from a separate string
     * resource, and the shared tag ties this dialog to the dismiss call and the event filter.
     */
    private val confirmationDialogConfig =
        DialogConfig(
            tag = SIGN_OUT_CANCEL_DIALOG_TAG,
            uiConfig = DialogUiConfig(
                title = Text.of(
                    Text.of(R.string.account_details_sign_out_title),
                    mapOf("Brand" to Text.of(R.string.account_details_sign_out_brand_name))
                ),
                message = Text.of(R.string.account_details_sign_out_message),
                positiveButtonText = Text.of(R.string.account_details_sign_out_positive),
                negativeButtonText = Text.of(R.string.account_details_sign_out_negative),
                style = DialogStyle.Information,
            )
        )
    private val disposables = CompositeDisposable()

    /**
     * Each non-null assignment calls bind, which observes that model's confirmation flag under
     * lifecycleOwner.
     */
    var viewModel: AccountDetailsViewModel? = null
        set(value) {
            field = value
            viewModel?.let {
                bind(it)
            }
        }

    init {
        // Registering in init means onCreate runs for this view once the owner's lifecycle reaches
        // CREATED, even if it got there before this view was built.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        disposables += dialogEventBus
            .getEvents(
                subscriberId = this.toString(),
                dialogTag = SIGN_OUT_CANCEL_DIALOG_TAG
            )
            .subscribe { event ->
                when (event) {
                    is ConfirmationDialogEvent.PositiveButtonClickedEvent -> {
                        // Safe calls drop clicks while no model is attached.
                        viewModel?.onSignOutConfirmedClicked()
                    }

                    is ConfirmationDialogEvent.NegativeButtonClickedEvent -> {
                        viewModel?.onCancelClicked()
                    }
                }
            }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unlike clear, dispose leaves the composite unusable, which fits because the same owner
        // never runs onCreate again.
        disposables.dispose()
    }

    private fun bind(viewModel: AccountDetailsViewModel) {
        lifecycleOwner.observe(viewModel.isConfirmationVisible, ::updateConfirmationDialogState)
    }

    private fun updateConfirmationDialogState(visible: Boolean) {
        // Showing and dismissing use the same tag, so a false value closes the dialog that a true
        // value opened.
        if (visible) {
            dialogNavigator.showDialog(confirmationDialogConfig)
        } else {
            dialogNavigator.dismissDialog(tag = SIGN_OUT_CANCEL_DIALOG_TAG)
        }
    }

    private companion object {
        const val SIGN_OUT_CANCEL_DIALOG_TAG = "CONFIRM_SIGN_OUT_TAG"
    }
}
