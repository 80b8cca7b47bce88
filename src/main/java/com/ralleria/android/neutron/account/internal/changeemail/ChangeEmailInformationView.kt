/*
 * Shows or hides an informational dialog about the email change, driven by a Boolean LiveData on
 * the account details view model. It also sends that dialog's positive-button clicks back to the
 * model. The class registers itself as a lifecycle observer when constructed. onCreate subscribes
 * to dialog bus events for this dialog's tag, and onDestroy disposes that subscription. The view
 * model arrives later through a property, and assigning it starts observing the visibility flag.
 * Clicks that arrive while no model is set are dropped by the null-safe call.
 */
package com.ralleria.android.neutron.account.internal.changeemail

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
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class ChangeEmailInformationView @Inject constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val dialogNavigator: DialogNavigator,
    private val dialogEventBus: DialogEventBus
) : DefaultLifecycleObserver {

    companion object {
        /**
         * The same tag is used to show the dialog, dismiss it and filter bus events, so all three
         * must match.
         */
        private const val CHANGE_EMAIL_INFORMATION_TAG = "CHANGE_EMAIL_INFORMATION_TAG"
    }

    /**
     * Each non-null assignment calls bind again and adds an observer for that model. Assigning
     * null only clears the field and leaves earlier observers in place.
     */
    var viewModel: AccountDetailsViewModel? = null
        set(value) {
            field = value
            value?.let { bind(it) }
        }

    /**
     * Built on the first show and reused for every later show.
     */
    private val confirmationDialogConfig by lazy {
        DialogConfig(
            CHANGE_EMAIL_INFORMATION_TAG,
            DialogUiConfig(
                style = DialogStyle.Information,
                title = Text.of(R.string.account_change_email_information_title),
                message = Text.of(R.string.account_change_email_information_message),
                cancelable = true,
                positiveButtonText = Text.of(R.string.account_change_email_ok)
            )
        )
    }

    private val disposables = CompositeDisposable()

    init {
        // If the owner is already past CREATED when this runs, the AndroidX lifecycle still
        // delivers onCreate to this observer on registration.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        disposables += dialogEventBus.getEvents(
            subscriberId = toString(),
            dialogTag = CHANGE_EMAIL_INFORMATION_TAG
        ).subscribe(Consumer { event ->
            when (event) {
                is ConfirmationDialogEvent.PositiveButtonClickedEvent -> viewModel?.onEmailChangedInformationOkClicked()
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Pairs with the subscription made in onCreate, ending it when the owner is destroyed.
        disposables.dispose()
    }

    private fun bind(viewModel: AccountDetailsViewModel) {
        lifecycleOwner.observe(viewModel.isChangeEmailInformationVisible, ::updateConfirmationDialogState)
    }

    private fun updateConfirmationDialogState(isVisible: Boolean) {
        // A true value shows the dialog under the tag; a false value dismisses whatever dialog
        // carries that tag.
        if (isVisible) {
            dialogNavigator.showDialog(confirmationDialogConfig)
        } else {
            dialogNavigator.dismissDialog(CHANGE_EMAIL_INFORMATION_TAG)
        }
    }
}
