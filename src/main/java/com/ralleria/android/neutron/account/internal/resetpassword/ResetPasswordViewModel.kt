/*
 * Drives a password-reset screen. Submitting validates the entered email, a successful validation
 * starts the reset request, and a successful reset fires processEvent. Both operation states are
 * merged into one stream of validation errors for the view. A positive click on the information
 * dialog, or cancelling it, dismisses the dialog and then fires confirmEvent. All Rx subscriptions
 * share one CompositeDisposable, which is disposed when the view model is cleared.
 */
package com.ralleria.android.neutron.account.internal.resetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.sybenia.shared.livedata.merge
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.observeSuccess
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.subscribe
import com.ralleria.android.neutron.account.internal.common.toValidationError
import com.ralleria.android.neutron.account.internal.dagger.AccountErrorDelegate
import com.ralleria.android.neutron.account.internal.resetpassword.usecase.ValidateResetPasswordFieldsUseCase
import com.ralleria.android.neutron.auth.usecase.commons.GenericAuthSuiteError
import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.ralleria.android.neutron.auth.usecase.password.ResetPasswordUseCase
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.dialog.ConfirmationDialogEvent
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus
import com.quadafen.util.OperationState
import com.quadafen.util.startWithProgress

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

class ResetPasswordViewModel @Inject constructor(
    dialogEventBus: DialogEventBus,
    @AccountErrorDelegate val errorViewModel: ErrorViewModelDelegate,
    private val validateResetPasswordFieldsUseCase: ValidateResetPasswordFieldsUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase
) : ViewModel() {

    // A successful validation triggers the actual reset request
    private val validationState = mutableLiveData<OperationState<Unit, ValidationError>>(OperationState.Idle)
        .observeSuccess { resetPassword() }

    /**
     * Exposed as mutable so the error delegate's recovery can write Idle back into it.
     */
    val resetPasswordState: NonNullMutableLiveData<OperationState<Unit, GenericError>> =
        mutableLiveData<OperationState<Unit, GenericError>>(OperationState.Idle)
            .observeSuccess { processEvent.call() }

    /**
     * Each emission from either state is mapped through toValidationError, so the most recent
     * change in either source sets the error shown.
     */
    val validationError: LiveData<ValidationError> = merge(
        validationState,
        resetPasswordState
    ).map { it.toValidationError() }

    /**
     * Read when validation runs and again when the reset request runs, so an edit made in between
     * sends the newer value.
     */
    var email = ""
    val backEvent = SingleLiveEvent<Void>()
    val processEvent = SingleLiveEvent<Void>()
    val confirmEvent = SingleLiveEvent<Void>()
    val dismissDialogEvent = SingleLiveEvent<Void>()

    private val disposables = CompositeDisposable()

    init {
        // Events are filtered by this class's simple name plus the dialog tag, so only this
        // screen's information dialog reaches the handler.
        disposables += dialogEventBus.getEvents(this::class.simpleName.toString(), INFORMATION_DIALOG_TAG).subscribe { event ->
            if (event is ConfirmationDialogEvent.PositiveButtonClickedEvent || event == ConfirmationDialogEvent.DialogCanceledEvent) {
                dismissDialogEvent.call()
                confirmEvent.call()
            }
        }
        // Only failures whose errorData is a GenericAuthSuiteError are registered as recoverable,
        // and recovering sets the state back to Idle.
        errorViewModel.addRecoverableState(resetPasswordState, {
            resetPasswordState.value = OperationState.Idle
        }) { it.errorData is GenericAuthSuiteError }
    }

    fun onBackPressed() {
        backEvent.call()
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun onSubmitPressed() {
        // A successful result in validationState chains into resetPassword through its
        // observeSuccess hook. Unlike the reset request, this result is not moved to the main
        // thread.
        disposables += validateResetPasswordFieldsUseCase.execute(email)
            .map { it.toOperationState() }
            .subscribe(validationState)
    }

    private fun resetPassword() {
        // startWithProgress emits a progress state first, and results are moved to the main thread
        // before they reach the LiveData.
        disposables += resetPasswordUseCase.execute(email)
            .startWithProgress()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resetPasswordState)
    }
}
