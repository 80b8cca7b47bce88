/*
 * Runs the authentication flow screen. It picks the first screen from the start config, reacts to
 * sign-in results and to back and skip presses, and performs sign-out behind a confirmation
 * dialog. Navigation goes out through the event fields, which the UI observes. Back and skip
 * handling is delegated to an AuthFlowCancelledStep, which init builds from those same events and
 * the dialog visibility flag. Sign-out subscribes the use case result into dropContentAccessState,
 * whose success and error handlers drive the dialog and navigation, and that subscription is held
 * in disposables until onCleared.
 */
package com.ralleria.android.neutron.auth.ui.internal

import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.observeError
import com.sybenia.shared.livedata.observeSuccess
import com.sybenia.shared.livedata.subscribe
import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.auth.ui.integrationapi.AuthFlowErrorDelegate
import com.ralleria.android.neutron.auth.ui.internal.flow.AuthFlowCancelledStep
import com.ralleria.android.neutron.auth.ui.internal.picker.PostAuthorisationStep
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.DropContentAccessUseCase
import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.ralleria.android.neutron.commons.ui.SimpleDialogEventsViewModel
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactory
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporter
import com.ralleria.android.neutron.modulesapi.account.AccountSignInResult
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.auth.usecase.WinbackSubscriptionScreenData
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.util.OperationState
import com.quadafen.util.startWithProgress
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Dependencies are supplied through Factory, with authFlowStartConfig passed at creation time;
 * errorViewModel and authFlowStartConfig stay public so other code can read them.
 */
class AuthFlowViewModel(
    private val dropContentAccessUseCase: DropContentAccessUseCase,
    private val actionCallsReporter: AccountActionCallsReporter,
    private val entryLocationTracker: ReportValueTrackingManager<EntryLocation>,
    private val appConfiguration: AppConfiguration,
    private val authCheckInfoRepository: AuthCheckInfoRepository,
    @AuthFlowErrorDelegate val errorViewModel: ErrorViewModelDelegate,
    val authFlowStartConfig: AuthFlowStartConfig,
) : ViewModel(), AuthFlowNavigationEventsPublisher {
    /**
     * These overrides fulfil AuthFlowNavigationEventsPublisher; this class and
     * authFlowCancelledStep set them, and the UI reacts by navigating.
     */
    override val showMvpdLoginFormEvent = SingleLiveEvent<String>()
    override val showGetStartedEvent = SingleLiveEvent<Void>()
    override val showPickerEvent = SingleLiveEvent<PostAuthorisationStep>()
    override val showContentEvent = SingleLiveEvent<Void>()
    override val showWinbackSubscriptionScreenEvent = SingleLiveEvent<WinbackSubscriptionScreenData>()
    override val navigateBackEvent = SingleLiveEvent<Void>()
    override val dropFlowEvent = SingleLiveEvent<Void>()

    /**
     * Starts false, and this class only ever sets it back to false; it is also handed to
     * authFlowCancelledStep, which gets the same instance.
     */
    val isSignOutConfirmationVisible = mutableLiveData(false)

    /**
     * The dialog is not cancelable, so it closes only through one of its two buttons, which
     * confirmationDialogViewModel routes.
     */
    val confirmationDialogConfig = DialogUiConfig(
        title = Text.of(R.string.auth_exit_set_up_title),
        message = Text.of(R.string.auth_exit_set_up_message),
        cancelable = false,
        positiveButtonText = Text.of(R.string.auth_exit_set_up_positive),
        negativeButtonText = Text.of(R.string.auth_exit_set_up_negative)
    )

    /**
     * Method references are bound to this instance: positive starts sign-out and negative just
     * hides the dialog.
     */
    val confirmationDialogViewModel = SimpleDialogEventsViewModel(
        positiveAction = ::onSignOutClicked,
        negativeAction = ::onCancelClicked
    )

    /**
     * Starts Idle; the handlers below react when the sign-out result is written in by subscribe in
     * onSignOutClicked.
     */
    private val dropContentAccessState: NonNullMutableLiveData<OperationState<AuthCheckInfo, GenericError>> =
        mutableLiveData<OperationState<AuthCheckInfo, GenericError>>(OperationState.Idle)
            .observeSuccess {
                // On success the dialog is hidden first, then the successful sign-out is reported,
                // then Get Started is shown.
                dismissSignOutConfirmationDialog()
                reportDropContentAccess()
                navigateToGetStartedScreen()
            }
            .observeError {
                // On failure only the dialog is hidden; showing the error is left to the
                // errorViewModel registration in init.
                dismissSignOutConfirmationDialog()
            }

    private val disposables = CompositeDisposable()
    private val authFlowCancelledStep: AuthFlowCancelledStep

    /**
     * Kotlin runs property initialisers and init in declaration order, so the event fields and
     * dropContentAccessState above are already set when used here.
     */
    init {
        // Resetting the state to Idle is the recovery action, so a later sign-out attempt starts
        // from a clean state.
        errorViewModel.addRecoverableState(
            state = dropContentAccessState,
            recoveryAction = { dropContentAccessState.value = OperationState.Idle }
        ) {
            // Only errors whose data is a GenericError are treated as recoverable by this
            // registration.
            it.errorData is GenericError
        }

        authFlowCancelledStep =
            AuthFlowCancelledStep.from(
                dropAuthFlowOnCancel = authFlowStartConfig.dropAuthFlowOnCancel,
                showContentEvent = showContentEvent,
                navigateBackEvent = navigateBackEvent,
                dropFlowEvent = dropFlowEvent,
                isSignOutConfirmationVisible = isSignOutConfirmationVisible,
                authCheckInfoRepository = authCheckInfoRepository
            )
    }

    /**
     * Disposing here cancels a sign-out still in flight, so it cannot write into
     * dropContentAccessState after the view model is gone.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Re-read from appConfiguration on every access rather than cached.
     */
    val isSkipForNowVisible: Boolean
        get() = appConfiguration.canSkipSubscriptionScreen

    /**
     * Exactly one event is emitted per call; for example, with both winbackSubscriptionScreenData
     * and mvpdCode set, only the winback screen is shown and the code is ignored.
     */
    fun onFlowStarted() {
        // Hierarchy of entry expectations:
        // 1. If the winback subscription is provided -> show winback subscription screen
        // 2. If MVPD code is provided -> login with it
        // 3. If there is no explicit need for sign-in -> show the Get Started screen
        // 4. Otherwise, show the default picker
        if (authFlowStartConfig.winbackSubscriptionScreenData != null) {
            showWinbackSubscriptionScreenEvent.value =
                authFlowStartConfig.winbackSubscriptionScreenData
        } else if (authFlowStartConfig.mvpdCode != null) {
            showMvpdLoginFormEvent.value = authFlowStartConfig.mvpdCode
        } else if (!authFlowStartConfig.needsSignIn) {
            showGetStartedEvent.call()
        } else {
            // The picker step is derived from returnSuccessfulAuthResult through
            // PostAuthorisationStep.from.
            showPickerEvent.value = PostAuthorisationStep.from(authFlowStartConfig.returnSuccessfulAuthResult)
        }
    }

    fun onUserSignedIn(result: AccountSignInResult) {
        // Records the roadblock screen as the entry location before branching, so both outcomes
        // report it.
        entryLocationTracker.setLastReportValue(EntryLocation.RoadblockScreen)

        // An authorised result goes straight to content; otherwise the picker is shown with
        // GO_TO_CONTENT as its post-authorisation step.
        if (result.isAuthorized) {
            showContentEvent.call()
        } else {
            showPickerEvent.value = PostAuthorisationStep.GO_TO_CONTENT
        }
    }

    /**
     * JvmOverloads adds a no-argument overload for Java callers, which passes true.
     */
    @JvmOverloads
    fun onBackClicked(isAuthOptionsScreenVisible: Boolean = true) {
        authFlowCancelledStep.processBackClicked(isAuthOptionsScreenVisible)
    }

    fun onCancelClicked() {
        isSignOutConfirmationVisible.value = false
    }

    /**
     * Observing on the main thread makes the LiveData writes happen there; startWithProgress wraps
     * the stream before it is subscribed into dropContentAccessState.
     */
    fun onSignOutClicked() {
        reportSignOutButtonClicked()
        // Logout
        disposables += dropContentAccessUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .startWithProgress()
            .subscribe(dropContentAccessState)
    }

    fun onSkipForNowClicked() {
        authFlowCancelledStep.processSkipForNowClicked()
    }

    private fun reportSignOutButtonClicked() {
        // Uses the same screen label as reportDropContentAccess, so the click and its success are
        // reported against one screen.
        actionCallsReporter.onSignOutButtonClicked("Start Your Subscription Screen")
    }

    private fun dismissSignOutConfirmationDialog() {
        isSignOutConfirmationVisible.value = false
    }

    private fun reportDropContentAccess() {
        actionCallsReporter.onSignOutActionSuccess("Start Your Subscription Screen")
    }

    private fun navigateToGetStartedScreen() {
        // Access has been dropped
        showGetStartedEvent.call()
    }

    /**
     * Assisted factory: the injector supplies the constructor dependencies, while the caller
     * provides authFlowStartConfig at runtime.
     */
    interface Factory : AssistedViewModelFactory {
        fun create(authFlowStartConfig: AuthFlowStartConfig): AuthFlowViewModel
    }
}
