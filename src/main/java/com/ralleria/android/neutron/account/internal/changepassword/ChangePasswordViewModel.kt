/*
 * Holds the change-password screen's state and runs the flow in two stages. onChangePassword sends
 * the three field values through the validation use case into validationState. A success there
 * starts performPasswordChange, which writes its progress and outcome into changePasswordState. A
 * success there fires processEvent. Errors from both stages reach the view through
 * validationError, and every Rx subscription is kept in disposables until onCleared.
 */
package com.ralleria.android.neutron.account.internal.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.merge
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.observeSuccess
import com.sybenia.shared.livedata.subscribe
import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.account.internal.changepassword.usecase.ValidationChangePasswordUseCase
import com.ralleria.android.neutron.account.internal.common.toValidationError
import com.ralleria.android.neutron.account.internal.dagger.AccountErrorDelegate
import com.ralleria.android.neutron.auth.usecase.commons.GenericAuthSuiteError
import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.ralleria.android.neutron.auth.usecase.password.ChangePasswordUseCase
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.common.IText
import com.quadafen.util.OperationState
import com.quadafen.util.OperationState.Idle
import com.quadafen.util.startWithProgress
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class ChangePasswordViewModel @Inject constructor(
    @AccountErrorDelegate
    val errorViewModel: ErrorViewModelDelegate,
    private val validationChangePasswordUseCase: ValidationChangePasswordUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase
) : ViewModel(), ChangePasswordNavigationEventsPublisher {

    /**
     * Joins two string resources with a single space between them and maps the "Brand" key to the
     * brand-name resource.
     */
    val description: IText = Text.builder()
        .addTextTemplate(Text.of(R.string.account_change_password_description_want_to_change_email_associated_with_account))
        .addTextTemplate(Text.of(" "))
        .addTextTemplate(Text.of(R.string.account_change_password_description_fill_out_the_fields_below_to_update_account))
        .addTextMapping(mapOf("Brand" to Text.of(R.string.account_change_email_description_brand_name)))
        .build()

    /**
     * The three inputs start empty and are read at call time by both onChangePassword and
     * performPasswordChange, so the change request sends whatever the fields hold when validation
     * succeeds.
     */
    val currentPassword = mutableLiveData("")
    val newPassword = mutableLiveData("")
    val confirmPassword = mutableLiveData("")

    override val backEvent = SingleLiveEvent<Void>()
    override val processEvent = SingleLiveEvent<Void>()

    // A successful validation triggers the actual password change
    private val validationState = mutableLiveData<OperationState<Unit, ValidationError>>(Idle)
        .observeSuccess { performPasswordChange() }

    /**
     * Gets its states from the change use case prefixed by startWithProgress; a success fires
     * processEvent once for navigation.
     */
    val changePasswordState = mutableLiveData<OperationState<Unit, GenericError>>(Idle)
        .observeSuccess { processEvent.call() }

    /**
     * Both stages feed one stream, so a validation failure and a failed change request reach the
     * view through the same toValidationError mapping.
     */
    val validationError: LiveData<ValidationError> = merge(validationState, changePasswordState)
        .map { opState -> opState.toValidationError() }

    private val disposables = CompositeDisposable()

    init {
        // Registers the change state with the shared error delegate, which only handles errors
        // whose errorData is a GenericAuthSuiteError; recovering resets the state to Idle.
        errorViewModel.addRecoverableState(changePasswordState, {
            changePasswordState.value = Idle
        }, shouldHandleError = {
            it.errorData is GenericAuthSuiteError
        })
    }

    fun onBackPressed() {
        backEvent.call()
    }

    override fun onCleared() {
        // Disposes any validation or change request still in flight, so no result arrives after
        // the ViewModel is gone.
        disposables.dispose()
    }

    fun onChangePassword() {
        // Each call adds a new subscription, and its mapped result is pushed into validationState,
        // whose success observer starts the second stage.
        disposables += validationChangePasswordUseCase.execute(
            currentPassword.value, newPassword.value, confirmPassword.value
        ).map { it.toOperationState() }.subscribe(validationState)
    }

    private fun performPasswordChange() {
        // Moves results to the main thread before they reach changePasswordState, which the view
        // observes.
        disposables += changePasswordUseCase.execute(
            currentPassword.value, newPassword.value, confirmPassword.value
        ).startWithProgress().observeOn(AndroidSchedulers.mainThread()).subscribe(changePasswordState)
    }
}
