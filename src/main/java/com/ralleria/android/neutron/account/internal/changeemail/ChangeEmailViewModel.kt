/*
 * Drives a change-email screen through a chain of LiveData states: submitting loads the current
 * account, its email is validated against the entered one, and a passed validation shows a
 * confirmation dialog. Confirming runs the change, and success fires processEvent, while cancel or
 * dismiss only hides the dialog. Failures from validation and from the change feed one
 * validation-error stream, and AuthSuiteError results of the change go to the shared error
 * delegate. All subscriptions live in one CompositeDisposable released in onCleared.
 */
package com.ralleria.android.neutron.account.internal.changeemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.Transformations
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.merge
import com.sybenia.shared.livedata.observeSuccess
import com.sybenia.shared.livedata.subscribe
import com.ralleria.android.auth.account.ralleria.api.model.RalleriaAccountDetailsEntity
import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.account.internal.changeemail.usecase.ValidationChangeEmailUseCase
import com.ralleria.android.neutron.account.internal.common.toValidationError
import com.ralleria.android.neutron.account.internal.dagger.AccountErrorDelegate
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.ralleria.android.neutron.auth.usecase.email.ChangeEmailError
import com.ralleria.android.neutron.auth.usecase.email.ChangeEmailUseCase
import com.ralleria.android.neutron.auth.usecase.user.CurrentUserDetailsUseCase
import com.ralleria.android.neutron.commons.ui.SimpleDialogEventsViewModel
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.common.IText
import com.ralleria.android.neutron.modulesapi.core.GenericError
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig
import com.quadafen.util.OperationState
import com.quadafen.util.startWithProgress
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class ChangeEmailViewModel @Inject constructor(
    @AccountErrorDelegate val errorViewModel: ErrorViewModelDelegate,
    private val validationChangeEmailUseCase: ValidationChangeEmailUseCase,
    private val currentUserDetailsUseCase: CurrentUserDetailsUseCase,
    private val changeEmailUseCase: ChangeEmailUseCase
) : ViewModel() {

    /**
     * Built from two string resources joined by a space, with a mapping for the Brand key handed
     * to the Text builder.
     */
    val description: IText = Text.builder()
        .addTextTemplate(Text.of(R.string.account_change_email_description_want_to_change_email_associated_with_account))
        .addTextTemplate(Text.of(" "))
        .addTextTemplate(Text.of(R.string.account_change_email_description_enter_new_email_address))
        .addTextMapping(mapOf("Brand" to Text.of(R.string.account_change_email_description_brand_name)))
        .build()

    /**
     * Fed by onSubmitPressed; its success callback passes the loaded account's email to
     * validation, so validation starts only after the account is known.
     */
    val currentUserState = observeSuccess(
        mutableLiveData<OperationState<RalleriaAccountDetailsEntity, GenericError>>()
    ) { performValidation(it.data.email) }

    /**
     * Starts at Idle, the same value the error recovery action writes back; a success fires
     * processEvent once for the view.
     */
    val changeEmailState = observeSuccess(
        mutableLiveData<OperationState<Unit, ChangeEmailError>>(OperationState.Idle)
    ) { processEvent.call() }

    /**
     * A passed validation opens the confirmation dialog; a failed one stays here and reaches
     * validationError through the merge below.
     */
    val validationUserState = observeSuccess(
        mutableLiveData<OperationState<Unit, ValidationError>>()
    ) { isConfirmationVisible.value = true }

    /**
     * Both the validation and the change results feed one error mapping, so the field can show
     * errors from either step.
     */
    private val errorFieldsState = merge(validationUserState, changeEmailState)
    val validationError = Transformations.map(errorFieldsState) { it.toValidationError() }

    val email = mutableLiveData("")
    val backEvent = SingleLiveEvent<Void>()
    val processEvent = SingleLiveEvent<Void>()
    val isConfirmationVisible = mutableLiveData(false)

    /**
     * Rebuilt on every change of email, so the dialog quotes the address that performChangeEmail
     * will send.
     */
    val confirmationDialogConfig = Transformations.map(email) {
        DialogUiConfig(
            title = Text.of(R.string.account_change_email_confirmation_title),
            message = Text.of("\"$it\"?"),
            positiveButtonText = Text.of(R.string.account_change_email_yes),
            negativeButtonText = Text.of(R.string.account_change_email_cancel),
            cancelable = true
        )
    }

    /**
     * Negative and dismiss share one handler, so closing the dialog either way only hides it and
     * sends no request.
     */
    val confirmationDialogViewModel = SimpleDialogEventsViewModel(
        positiveAction = this@ChangeEmailViewModel::performChangeEmail,
        negativeAction = this@ChangeEmailViewModel::onConfirmCancelClicked,
        dismissAction = this@ChangeEmailViewModel::onConfirmCancelClicked
    )

    private val disposables = CompositeDisposable()

    init {
        // Only AuthSuiteError failures go to the delegate; resetting to Idle lets a later attempt
        // start from a clean state.
        errorViewModel.addRecoverableState(
            state = changeEmailState,
            recoveryAction = { changeEmailState.value = OperationState.Idle },
            shouldHandleError = { it.errorData is ChangeEmailError.AuthSuiteError }
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun onBackPressed() {
        backEvent.call()
    }

    /**
     * Each press starts a new chain; results arrive on the main thread because the success
     * callback writes LiveData values.
     */
    fun onSubmitPressed() {
        disposables += currentUserDetailsUseCase.execute()
            .map { it.toOperationState() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(currentUserState)
    }

    private fun onConfirmCancelClicked() {
        isConfirmationVisible.value = false
    }

    /**
     * Checks the entered email against the account's current one; the outcome goes into
     * validationUserState.
     */
    private fun performValidation(currentEmail: String) {
        disposables += validationChangeEmailUseCase.execute(currentEmail, email.value)
            .map { it.toOperationState() }
            .subscribe(validationUserState)
    }

    private fun performChangeEmail() {
        // The dialog is hidden before the request starts; startWithProgress puts a progress state
        // ahead of the result.
        isConfirmationVisible.value = false
        disposables += changeEmailUseCase
            .execute(email.value)
            .startWithProgress()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(changeEmailState)
    }
}
