/*
 * Drives a sign-up screen: the view writes email and password, submit validates them, and the
 * success handler on the validation state starts the sign-up request, whose result picks a
 * navigation event. Validation and sign-up results land in two OperationState holders, and their
 * merged emissions feed one validation-error stream. Sign-up suite errors go to the error
 * delegate, which recovers by resetting to Idle. Rx subscriptions are gathered in one container
 * and disposed when the ViewModel is cleared.
 */
package com.ralleria.android.neutron.account.internal.signup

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
import com.ralleria.android.neutron.account.internal.common.toValidationError
import com.ralleria.android.neutron.account.internal.dagger.AccountErrorDelegate
import com.ralleria.android.neutron.account.internal.report.SignUpReporterImpl
import com.ralleria.android.neutron.account.internal.signup.usecase.ValidateSignUpFieldsUseCase
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.ralleria.android.neutron.auth.usecase.signup.UserSignUpUseCase
import com.ralleria.android.neutron.auth.usecase.signup.error.SignUpError
import com.ralleria.android.neutron.commons.ResourcesWrapper
import com.ralleria.android.neutron.commons.utils.LegalTextBuilder
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.common.IText
import com.quadafen.playplex.reporting.pageinfo.AccountCreationSuccessPageInfo
import com.quadafen.playplex.reporting.reports.AccountCreationSuccessReport
import com.quadafen.playplex.reporting.reports.BeganAccountCreationReport
import com.quadafen.util.OperationState
import com.quadafen.util.startWithProgress

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

/**
 * The suppression covers the unchecked cast in onSubmitPressed, where the mapped result is
 * narrowed to OperationState<Unit, ValidationError>.
 */
@Suppress("UNCHECKED_CAST")
class SignUpViewModel @Inject constructor(
    @AccountErrorDelegate val errorViewModel: ErrorViewModelDelegate,
    private val resourcesWrapper: ResourcesWrapper,
    private val legalTextBuilder: LegalTextBuilder,
    private val validateSignUpFieldsUseCase: ValidateSignUpFieldsUseCase,
    private val userSignUpUseCase: UserSignUpUseCase,
    private val signUpReporter: SignUpReporterImpl
) : ViewModel(), SignUpNavigationEventsPublisher {

    /**
     * Sign-up is only started from this success handler, so no request is sent unless validation
     * succeeds first.
     */
    val validationState: NonNullMutableLiveData<OperationState<Unit, ValidationError>> =
        mutableLiveData<OperationState<Unit, ValidationError>>(OperationState.Idle).observeSuccess {
            signUpUser()
        }
    val userSignUpState: NonNullMutableLiveData<OperationState<AuthCheckInfo, SignUpError>> =
        mutableLiveData<OperationState<AuthCheckInfo, SignUpError>>(OperationState.Idle).observeSuccess {
            // The success report is fired before navigation. An Authorized result leads to
            // content, and any other AuthCheckInfo leads to the subscription screen.
            reportSignUpSuccess()
            if (it.data is AuthCheckInfo.Authorized) navigateToContentEvent.call() else navigateToSubscriptionEvent.call()
        }
    /**
     * Assigned in init because it is built from both state holders declared above.
     */
    val validationError: LiveData<ValidationError>

    override val backEvent = SingleLiveEvent<Void>()
    override val signInEvent = SingleLiveEvent<Void>()
    override val privacyPolicyEvent = SingleLiveEvent<Void>()
    override val termsOfUseEvent = SingleLiveEvent<Void>()
    override val navigateToSubscriptionEvent = SingleLiveEvent<Void>()
    override val navigateToContentEvent = SingleLiveEvent<Void>()

    /**
     * Both fields are read once at validation and again when signUpUser runs. A change in between
     * would send different values than were validated.
     */
    var email: String = ""
    var password: String = ""

    private val disposables = CompositeDisposable()

    /**
     * Rebuilt on every read. Taps on the terms and privacy spans are routed to the matching press
     * handlers.
     */
    val legalText: CharSequence
        get() = legalTextBuilder.buildLegalText(
            Text.of(R.string.account_sign_up_legal),
            Text.of(R.string.account_sign_up_privacy),
            Text.of(R.string.account_sign_up_terms),
            Text.of(R.string.account_app_name),
            ::onTermsOfUsePressed,
            ::onPrivacyPolicyPressed
        )

    /**
     * The label's "Brand" placeholder is filled with the app name string.
     */
    val signInSectionLabel: IText
        get() = Text.of(
            Text.of(R.string.account_sign_up_sign_in_label),
            mapOf("Brand" to Text.of(appName))
        )

    private val appName: String
        get() = resourcesWrapper.getString(R.string.account_app_name)

    init {
        // Every state emitted by either holder passes through toValidationError, so both
        // validation and sign-up failures surface on this stream.
        validationError = merge(
            validationState,
            userSignUpState
        ).map {
            it.toValidationError()
        }

        // Only AuthSuiteError failures are left to the delegate, and recovery puts the sign-up
        // state back to Idle.
        errorViewModel.addRecoverableState(
            state = userSignUpState,
            recoveryAction = { userSignUpState.value = OperationState.Idle },
            shouldHandleError = { it.errorData is SignUpError.AuthSuiteError }
        )

        // Runs once per ViewModel instance, so the began report is sent on each construction.
        signUpReporter.onSignUpBegan(BeganAccountCreationReport())
    }

    override fun onCleared() {
        // Disposing cancels any validation or sign-up still in flight.
        disposables.dispose()
    }

    fun onBackPressed() {
        backEvent.call()
    }

    fun onSignInPressed() {
        signInEvent.call()
    }

    fun onSubmitPressed() {
        // Each press adds a new subscription. Repeated presses can run several validations at
        // once, and each one writes into validationState.
        disposables += validateSignUpFieldsUseCase
            .execute(email, password)
            .map { it.toOperationState() as OperationState<Unit, ValidationError> }
            .subscribe(validationState)
    }

    fun onPrivacyPolicyPressed() {
        privacyPolicyEvent.call()
    }

    fun onTermsOfUsePressed() {
        termsOfUseEvent.call()
    }

    private fun signUpUser() {
        disposables += userSignUpUseCase
            .execute(email, password)
            .startWithProgress()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(userSignUpState)
    }

    private fun reportSignUpSuccess() {
        // The page view pairs the success report and page info under the fixed name "Account
        // Create Success".
        signUpReporter.firePageView(
            PageViewReport(
                AccountCreationSuccessReport(),
                AccountCreationSuccessPageInfo(),
                "Account Create Success"
            )
        )
    }
}
