/*
 * Drives a sign-in screen. On submit, the entered email and password are validated, then used to
 * sign in, then the auth state is checked, and the result is published as a navigation event. Each
 * step's Rx stream feeds an OperationState LiveData whose success and error callbacks start the
 * next step or toggle dialog visibility flags, so control passes through validationState,
 * userSignInState and authCheckState in that order. errorFieldsState mirrors the latest validation
 * or sign-in state for field errors. All subscriptions share one CompositeDisposable that is
 * released in onCleared.
 */
package com.ralleria.android.neutron.account.internal.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.observe
import com.sybenia.shared.livedata.observeSuccess
import com.sybenia.shared.livedata.subscribe
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.account.internal.common.toValidationError
import com.ralleria.android.neutron.account.internal.dagger.AccountErrorDelegate
import com.ralleria.android.neutron.account.internal.signin.usecase.ValidateSignInFieldsUseCase
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase
import com.ralleria.android.neutron.auth.usecase.commons.GenericAuthSuiteError
import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.ralleria.android.neutron.auth.usecase.email.ResendEmailUseCase
import com.ralleria.android.neutron.auth.usecase.signin.SignInError
import com.ralleria.android.neutron.auth.usecase.signin.UserSignInUseCase
import com.ralleria.android.neutron.commons.ui.SimpleDialogEventsViewModel
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.account.AccountSignInResult
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.deviceconcurrency.DeviceConcurrencyConfigProvider
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig
import com.quadafen.playplex.reporting.pageinfo.AccountSignInSuccessPageInfo
import com.quadafen.playplex.reporting.reports.page.AccountSignInSuccessReport
import com.quadafen.util.OperationState
import com.quadafen.util.startWithProgress
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class SignInViewModel @Inject constructor(
    @AccountErrorDelegate
    val errorViewModel: ErrorViewModelDelegate,
    private val validateSignInFieldsUseCase: ValidateSignInFieldsUseCase,
    private val userSignInUseCase: UserSignInUseCase,
    private val authCheckUseCase: AuthCheckUseCase,
    private val resendEmailUseCase: ResendEmailUseCase,
    private val pageViewReporter: PageViewReporter,
    private val deviceConcurrencyConfigProvider: DeviceConcurrencyConfigProvider
) : ViewModel(), SignInNavigationEventsPublisher {

    /**
     * Reached only from the sign-in error handler, for DeviceLimitReached when device concurrency
     * is enabled; it fires a one-shot navigation event.
     */
    private fun startDeviceConcurrencyFlow() {
        navigateToDeviceListEvent.call()
    }

    /**
     * Receives both validation and sign-in states, so validationError, which maps every new state
     * through toValidationError, reflects whichever step ran last.
     */
    val errorFieldsState = mutableLiveData<OperationState<Unit, ValidationError>>()
    val validationError: LiveData<ValidationError> =
        errorFieldsState.map { it.toValidationError() }

    /**
     * Sign-in starts only from the success callback, so a request is never sent for fields that
     * failed validation; a failure only records the state.
     */
    val validationState =
        observe(
            data = mutableLiveData<OperationState<Unit, ValidationError>>(OperationState.Idle),
            success = {
                errorFieldsState.value = it
                signInUser()
            },
            error = {
                errorFieldsState.value = it
            })

    /**
     * On success the page view is reported before the auth check starts.
     */
    val userSignInState =
        observe(
            data = mutableLiveData<OperationState<Unit, GenericError>>(
                OperationState.Idle
            ),
            success = {
                errorFieldsState.value = it
                reportSignInSuccess()
                checkAuthStateOfSignedInUser()
            },
            error = {
                with(errorFieldsState) {
                    // The recognised sign-in errors open a dialog, re-check auth or start the
                    // device flow; any other error, or DeviceLimitReached with concurrency
                    // disabled, only updates the state below.
                    val errorData = it.errorData
                    when {
                        errorData is SignInError.EmailNotVerifiedError -> {
                            isVerifyEmailInformationVisible.value = true
                        }
                        // An already signed-in user takes the same auth-check path as a successful
                        // sign-in, but without the success report.
                        errorData is SignInError.AlreadyLoggedInError -> {
                            checkAuthStateOfSignedInUser()
                        }
                        errorData is SignInError.AccountLockedError -> {
                            isAccountLockedVisible.value = true
                        }
                        errorData is SignInError.DeviceLimitReached && deviceConcurrencyConfigProvider.deviceConcurrencyEnabled -> {
                            startDeviceConcurrencyFlow()
                        }
                    }
                    // Runs after whichever branch matched, so errorFieldsState always ends up
                    // holding the sign-in error state.
                    value = it
                }
            })

    /**
     * Only success is handled here; errors are left to errorViewModel, which registers this state
     * in init.
     */
    val authCheckState = observeSuccess(
        mutableLiveData<OperationState<AuthCheckInfo, NetworkErrorModel>>(OperationState.Idle),
        { onAuthCheckInfoReceived(it.data) })

    /**
     * Set true by AccountLockedError and reset to false by every action of its dialog.
     */
    val isAccountLockedVisible = mutableLiveData(false)

    val accountLockedDialogConfig = DialogUiConfig(
        title = Text.of(R.string.account_sign_in_locked_title),
        message = Text.of(R.string.account_sign_in_locked_message),
        positiveButtonText = Text.of(R.string.account_sign_in_locked_dialog_action_button),
        cancelable = true,
    )

    /**
     * Positive, negative and dismiss all do the same thing: hide the locked dialog.
     */
    val accountLockedDialogViewModel = SimpleDialogEventsViewModel(
        positiveAction = { closeAccountLockedDialog() },
        negativeAction = { closeAccountLockedDialog() },
        dismissAction = { closeAccountLockedDialog() }
    )

    val successfulSentInstructionsInformationDialogConfig = DialogUiConfig(
        title = Text.of(R.string.account_sign_in_verification_email_dialog_title),
        message = Text.of(R.string.account_sign_in_verification_email_dialog_message),
        positiveButtonText = Text.of(R.string.account_sign_in_verification_email_dialog_action_button),
        cancelable = true
    )

    val successfulSentInstructionsInformationDialogViewModel = SimpleDialogEventsViewModel(
        positiveAction = { closeSuccessfulSentInstructionsInformationDialog() },
        negativeAction = { closeSuccessfulSentInstructionsInformationDialog() },
        dismissAction = { closeSuccessfulSentInstructionsInformationDialog() }
    )

    val verifyEmailDialogConfig = DialogUiConfig(
        title = Text.of(R.string.account_verify_email_title),
        message = Text.of(R.string.account_verify_email_message),
        cancelable = false,
        positiveButtonText = Text.of(R.string.account_verify_email_positive_button),
        negativeButtonText = Text.of(R.string.account_verify_email_negative_button)
    )

    /**
     * This dialog is not cancelable and has no dismiss action. Positive resends the verification
     * email; negative only hides the dialog.
     */
    val verifyEmailDialogViewModel = SimpleDialogEventsViewModel(
        positiveAction = { resentInstructionsAndCloseDialog() },
        negativeAction = { closeVerifyEmailInformationDialog() },
    )

    private fun closeAccountLockedDialog() {
        isAccountLockedVisible.value = false
    }

    private fun closeSuccessfulSentInstructionsInformationDialog() {
        isSuccessfulSentInstructionsInformationVisible.value = false
    }

    private fun closeVerifyEmailInformationDialog() {
        isVerifyEmailInformationVisible.value = false
    }

    /**
     * Read when the use cases execute, not when these are set, so the view must write them before
     * onSubmitPressed or a resend.
     */
    var email: String = ""
    var password: String = ""

    /**
     * One-shot events, so the view consumes each navigation once rather than replaying it after
     * resubscribing.
     */
    override val backEvent = SingleLiveEvent<Void>()
    override val forgotPasswordEvent = SingleLiveEvent<Void>()
    override val createAccountEvent = SingleLiveEvent<Void>()
    override val navigateToContentEvent = SingleLiveEvent<AccountSignInResult>()
    override val navigateToDeviceListEvent = SingleLiveEvent<Void>()

    val isSuccessfulSentInstructionsInformationVisible = mutableLiveData(false)
    val isVerifyEmailInformationVisible = mutableLiveData(false)
    /**
     * A successful resend shows the instructions-sent dialog.
     */
    private val resendEmailState =
        observeSuccess(mutableLiveData<OperationState<Unit, GenericError>>(OperationState.Idle)) {
            isSuccessfulSentInstructionsInformationVisible.value = true
        }

    private val disposables = CompositeDisposable()

    /**
     * This block must stay after the three state properties, because Kotlin runs initializers in
     * declaration order and the states would still be null here otherwise. Each recovery action
     * resets its state to Idle.
     */
    init {
        errorViewModel.addRecoverableState(
            state = authCheckState,
            recoveryAction = {
                authCheckState.value = OperationState.Idle
            }
        )

        // The predicate limits the delegate to GenericAuthSuiteError, leaving SignInError cases to
        // the when block in userSignInState.
        errorViewModel.addRecoverableState(
            userSignInState,
            recoveryAction = {
                userSignInState.value = OperationState.Idle
            },
            shouldHandleError = { it.errorData is GenericAuthSuiteError }
        )

        errorViewModel.addRecoverableState(
            resendEmailState,
            recoveryAction = {
                resendEmailState.value = OperationState.Idle
            },
            shouldHandleError = { it.errorData is GenericAuthSuiteError }
        )
    }

    fun onBackPressed() {
        backEvent.call()
    }

    fun onSubmitPressed() {
        // Each submit adds a new subscription, and validation results are converted to
        // OperationState before reaching validationState.
        disposables += validateSignInFieldsUseCase.execute(
            email,
            password
        )
            .map { it.toOperationState() }
            .subscribe(validationState)
    }

    fun onForgotPasswordPressed() {
        forgotPasswordEvent.call()
    }

    fun onCreateAccountPressed() {
        createAccountEvent.call()
    }

    /**
     * Disposing stops any pending validation, sign-in, auth check or resend, so no callback
     * touches state after the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    private fun signInUser() {
        // startWithProgress emits a progress state before the result. observeOn moves emissions to
        // the main thread because the callbacks set LiveData values.
        disposables += userSignInUseCase.execute(email, password)
            .startWithProgress()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(userSignInState)
    }

    private fun checkAuthStateOfSignedInUser() {
        // Started after a successful sign-in or an AlreadyLoggedInError; its result becomes the
        // navigation event.
        disposables += authCheckUseCase.execute()
            .startWithProgress()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(authCheckState)
    }

    private fun onAuthCheckInfoReceived(info: AuthCheckInfo) {
        // For example, Authorized gives AccountSignInResult(true) and Unauthorized gives
        // AccountSignInResult(false); either way the screen navigates on.
        when (info) {
            is AuthCheckInfo.Authorized -> {
                navigateToContentEvent.value = AccountSignInResult(true)
            }
            is AuthCheckInfo.Unauthorized -> {
                navigateToContentEvent.value = AccountSignInResult(false)
            }
        }
    }

    private fun resentInstructionsAndCloseDialog() {
        // The dialog closes before the request starts, so it is hidden whether or not the resend
        // succeeds.
        closeVerifyEmailInformationDialog()
        // Uses only the current email; the password is not needed to resend.
        disposables += resendEmailUseCase.execute(email)
            .startWithProgress()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resendEmailState)
    }

    /**
     * Sends a fixed page-view report with the name "Account Sign In Success".
     */
    private fun reportSignInSuccess() {
        pageViewReporter.firePageView(
            PageViewReport(
                AccountSignInSuccessReport(),
                AccountSignInSuccessPageInfo(),
                "Account Sign In Success"
            )
        )
    }
}
