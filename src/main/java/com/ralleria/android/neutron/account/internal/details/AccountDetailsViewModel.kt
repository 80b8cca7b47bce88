/*
 * Backs an account details screen: it loads the signed-in user's email and verification status,
 * resends verification instructions, and signs out by dropping content access. Each operation is
 * an Rx use case piped through startWithProgress into a LiveData of OperationState, and observe
 * helpers on those LiveData turn success or error into visibility flags and one-shot events. The
 * same three state holders are registered with the error delegate so that a failure can be retried
 * by resetting the state to Idle. All subscriptions share one CompositeDisposable that is released
 * in onCleared, and email loading runs on each onResume while the view model observes a lifecycle.
 */
package com.ralleria.android.neutron.account.internal.details

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.observe
import com.sybenia.shared.livedata.observeError
import com.sybenia.shared.livedata.observeSuccess
import com.sybenia.shared.livedata.subscribe
import com.ralleria.android.auth.account.ralleria.api.model.RalleriaAccountDetailsEntity
import com.ralleria.android.neutron.account.internal.dagger.AccountErrorDelegate
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.DropContentAccessUseCase
import com.ralleria.android.neutron.auth.usecase.email.ResendEmailUseCase
import com.ralleria.android.neutron.auth.usecase.user.CurrentUserDetailsUseCase
import com.ralleria.android.neutron.commons.ui.SimpleDialogEventsViewModel
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporter
import com.ralleria.android.neutron.modulesapi.common.IText
import com.ralleria.android.neutron.modulesapi.core.GenericError
import com.ralleria.android.neutron.modulesapi.deviceconcurrency.DeviceConcurrencyConfigProvider
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig
import com.ralleria.android.neutron.settings.grownups.commons.internal.reporting.SettingsScreenReporter
import com.quadafen.util.OperationState
import com.quadafen.util.startWithProgress
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import com.ralleria.android.neutron.auth.usecase.commons.GenericError as AuthGenericError

class AccountDetailsViewModel @Inject constructor(
    @AccountErrorDelegate val errorViewModel: ErrorViewModelDelegate,
    private val settingsReporter: SettingsScreenReporter,
    private val dropContentAccessUseCase: DropContentAccessUseCase,
    private var currentUserDetailsUseCase: CurrentUserDetailsUseCase,
    private val resendEmailUseCase: ResendEmailUseCase,
    private val actionCallsReporter: AccountActionCallsReporter,
    private val deviceConcurrencyConfigProvider: DeviceConcurrencyConfigProvider,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * One-shot navigation events with no payload, fired through call() and consumed once by the
     * view.
     */
    val backEvent = SingleLiveEvent<Void>()
    val changePasswordEvent = SingleLiveEvent<Void>()
    val changeEmailEvent = SingleLiveEvent<Void>()
    val openRoadblockEvent = SingleLiveEvent<Void>()
    val managedeviceEvent = SingleLiveEvent<Void>()

    /**
     * Sign-out confirmation dialog flag, set by onSignOutClicked and cleared by onCancelClicked or
     * a failed sign-out; a successful sign-out leaves it set and navigates to the roadblock
     * instead.
     */
    val isConfirmationVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(false)
    val isSentInstructionsInformationVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(false)
    /**
     * Cleared by onEmailChangedInformationOkClicked.
     */
    val isChangeEmailInformationVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(false)

    /**
     * Derived after a successful load as the inverse of the verified flag, so an unverified
     * account (verified = false) shows the resend option.
     */
    val isResendInstructionsVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(false)

    /**
     * Starts true so a loader shows before the first load, and is cleared on either success or
     * error of the user details request.
     */
    val loadingForEmailVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(true)

    /**
     * Read only when reporting a failed sign-out, where null falls back to "no mvpd".
     */
    var providerTitle: String? = null
    /**
     * Empty text until the first successful user details load fills in the email.
     */
    val emailProvider: NonNullMutableLiveData<IText> = mutableLiveData(Text.of(""))
    val sentInstructionsInformationDialogConfig = DialogUiConfig(
        title = Text.of(com.ralleria.android.neutron.account.R.string.account_details_verification_email_dialog_title),
        message = Text.of(com.ralleria.android.neutron.account.R.string.account_details_verification_email_dialog_message),
        cancelable = true,
        positiveButtonText = Text.of(com.ralleria.android.neutron.account.R.string.account_details_verification_email_dialog_action_button),
    )

    /**
     * All three dialog callbacks route to the same close function, so any interaction with the
     * dialog hides it.
     */
    val sentInstructionsInformationDialogViewModel = SimpleDialogEventsViewModel(
        this::closeSentInstructionsInformationDialog,
        this::closeSentInstructionsInformationDialog,
        this::closeSentInstructionsInformationDialog
    )

    /**
     * Read once at construction, so a later change in the concurrency config does not alter this
     * flag.
     */
    val deviceManagementVisible: Boolean = deviceConcurrencyConfigProvider.deviceConcurrencyEnabled

    private val disposables = CompositeDisposable()

    /**
     * On error only the loader is hidden, so any email shown from an earlier load stays on screen.
     */
    private val currentUserState = observe(
        mutableLiveData<OperationState<RalleriaAccountDetailsEntity, GenericError>>(OperationState.Idle),
        success = {
            loadingForEmailVisible.value = false
            emailProvider.value = Text.of(it.data.email)
            isResendInstructionsVisible.value = !it.data.verified
        },
        error = {
            loadingForEmailVisible.value = false
        })

    /**
     * Only success is handled here; failures are left to the error delegate registration in init.
     */
    private val resendEmailState = observeSuccess(
        liveData = mutableLiveData<OperationState<Unit, AuthGenericError>>(OperationState.Idle),
        onSuccess = {
            isSentInstructionsInformationVisible.value = true
        }
    )

    /**
     * Success and error observers are stacked on one state holder: success reports and then
     * navigates, while failure hides the confirmation dialog before reporting.
     */
    private val dropContentAccessState = observeError(
        liveData = observeSuccess(
            mutableLiveData<OperationState<AuthCheckInfo, AuthGenericError>>(OperationState.Idle),
            onSuccess = {
                reportSuccessfulSignOut()
                navigateToRoadblock()
            }
        ),
        onError = {
            hideConfirmationDialog()
            reportFailedSignOut()
        }
    )

    /**
     * Each state is registered for retry, and only errors whose errorData matches that state's
     * error type are routed here. Retry resets the state to Idle rather than repeating the request.
     */
    init {
        errorViewModel.addRecoverableState(
            state = currentUserState,
            recoveryAction = { currentUserState.value = OperationState.Idle},
            shouldHandleError = { error -> error.errorData is GenericError }
        )
        errorViewModel.addRecoverableState(
            state = resendEmailState,
            recoveryAction = { resendEmailState.value = OperationState.Idle},
            shouldHandleError = { error -> error.errorData is AuthGenericError }
        )
        errorViewModel.addRecoverableState(
            state = dropContentAccessState,
            recoveryAction = { dropContentAccessState.value = OperationState.Idle},
            shouldHandleError = { error -> error.errorData is AuthGenericError }
        )
    }

    /**
     * Disposing cancels in-flight requests so their results are not written to LiveData after the
     * view model is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Reloading on every resume lets an email changed on another screen appear when the user
        // returns.
        updateCurrentEmail()
    }

    fun onBackPressed() {
        backEvent.call()
    }

    fun onEditEmail() {
        changeEmailEvent.call()
    }

    fun onEditPassword() {
        changePasswordEvent.call()
    }

    fun onSignOutClicked() {
        // Only reports the click and asks for confirmation; no request starts until
        // onSignOutConfirmedClicked.
        actionCallsReporter.onSignOutButtonClicked(SOURCE)
        isConfirmationVisible.value = true
    }

    fun onSignOutConfirmedClicked() {
        disposables += dropContentAccessUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .startWithProgress()
            .subscribe(dropContentAccessState)
    }

    private fun reportSuccessfulSignOut() {
        actionCallsReporter.onSignOutActionSuccess(SOURCE)
    }

    private fun navigateToRoadblock() {
        openRoadblockEvent.call()
    }

    private fun reportFailedSignOut() {
        // The second argument is always null from this screen.
        settingsReporter.onLogoutError(providerTitle ?: "no mvpd", null)
    }

    private fun hideConfirmationDialog() {
        isConfirmationVisible.value = false
    }

    fun onCancelClicked() {
        isConfirmationVisible.value = false
    }

    fun onResendInstructions() {
        // A successful resend raises the sent-instructions information dialog through
        // resendEmailState.
        disposables += resendEmailUseCase.execute(null)
            .startWithProgress()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resendEmailState)
    }

    /**
     * Each call adds a new subscription to the shared disposables, and earlier ones are released
     * only in onCleared, so overlapping calls all write into currentUserState.
     */
    fun updateCurrentEmail() {
        disposables += currentUserDetailsUseCase.execute()
            .startWithProgress()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(currentUserState)
    }

    fun onEmailChangedInformationOkClicked() {
        isChangeEmailInformationVisible.value = false
    }

    private fun closeSentInstructionsInformationDialog() {
        isSentInstructionsInformationVisible.value = false
    }

    fun onDeviceManagementClicked() {
        managedeviceEvent.call()
    }

    companion object {
        /**
         * Passed to the action reporter for both the sign-out click and its success, so both
         * events carry the same source.
         */
        private const val SOURCE = "Account Details Screen"
    }
}
