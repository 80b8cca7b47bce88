/*
 * Runs the winback subscription screen: screen texts and the background image are built once from
 * WinbackSubscriptionScreenData, and user actions become one-shot SingleLiveEvents for the view. A
 * purchase stream from GetAndRegisterNewPurchasesWithInfoUseCase, subscribed in init, feeds
 * PurchaseStateReporter, which calls back into this class's PurchaseStateReportable overrides. The
 * screen data is a var that sign-in results and account-title lookups replace with copies, and the
 * Skip, Sign In and Sign Out button visibility is derived from it. The UI component is only
 * present between onStart and onStop, and purchases need it.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.sybenia.shared.android.glide.integrationapi.ImageSource
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.anyTrue
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.nullableMutableLiveData
import com.sybenia.shared.livedata.observeError
import com.sybenia.shared.livedata.observeSuccess
import com.sybenia.shared.livedata.subscribe
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponentFactory
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailData
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.PurchaseStateReportable
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.PurchaseStateReporter
import com.ralleria.android.neutron.auth.ui.internal.winback.SkipSignOutOrSignInButtonState.SIGN_IN
import com.ralleria.android.neutron.auth.ui.internal.winback.SkipSignOutOrSignInButtonState.SIGN_OUT
import com.ralleria.android.neutron.auth.ui.internal.winback.SkipSignOutOrSignInButtonState.SKIP
import com.ralleria.android.neutron.auth.ui.internal.winback.reporting.WinbackReporter
import com.ralleria.android.neutron.auth.usecase.GetAuthPickerDetailsUseCase
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.DropContentAccessUseCase
import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider
import com.ralleria.android.neutron.auth.usecase.purchase.GetAndRegisterNewPurchasesWithInfoUseCase
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory
import com.ralleria.android.neutron.auth.usecase.winback.GetAccountTitleUseCase
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.commons.utils.ViewSizeProvider
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactory
import com.ralleria.android.neutron.modulesapi.account.AccountSignInResult
import com.ralleria.android.neutron.modulesapi.auth.usecase.WinbackSubscriptionScreenData
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.NeutronSubscriptionDetailsEntity
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.common.AuthExpireState
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData
import com.quadafen.playplex.domain.model.PolicyType
import com.quadafen.playplex.domain.utils.findClosestMatchTo
import com.quadafen.util.OperationState
import com.quadafen.util.startWithProgress
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import org.threeten.bp.Period
import timber.log.Timber

/**
 * The constructor arguments without val or var are used only while properties are initialised and
 * are not kept.
 */
internal class WinbackSubscriptionViewModel(
    winbackScreenTextFactory: WinbackScreenTextFactory,
    inAppPurchaseOperationsFactory: InAppPurchaseOperationsFactory,
    private val viewSizeProvider: ViewSizeProvider,
    private val dropContentAccessUseCase: DropContentAccessUseCase,
    private val getAuthPickerDetailsUseCase: GetAuthPickerDetailsUseCase,
    private val getAccountTitleUseCase: GetAccountTitleUseCase,
    getAndRegisterNewPurchasesWithInfoUseCase: GetAndRegisterNewPurchasesWithInfoUseCase,
    private val androidUiComponentFactory: AndroidUiComponentFactory,
    private val roadblockConfigValueProvider: AuthRoadblockConfigValueProvider,
    winbackReporterFactory: WinbackReporterFactory,
    confirmDismissDialogDelegateFactory: ConfirmDismissDialogDelegateFactory,
    private var winbackSubscriptionScreenData: WinbackSubscriptionScreenData
) : ViewModel(),
    WinbackSubscriptionEventPublisher,
    DefaultLifecycleObserver,
    PurchaseStateReportable {

    override val showContentEvent = SingleLiveEvent<Void>()
    override val showSignInFlowEvent = SingleLiveEvent<Void>()
    override val closeEvent = SingleLiveEvent<WinbackSubscriptionCloseEvent>()
    override val showAuthFailEvent = SingleLiveEvent<AuthFailData>()
    override val showGetStartedEvent = SingleLiveEvent<Void>()
    override val showLegalContentEvent = SingleLiveEvent<PolicyType>()
    /**
     * Routes purchase outcomes to this class's overrides; its purchaseState also feeds the loading
     * flag.
     */
    private val purchaseStateReporter = PurchaseStateReporter(
        navigateToContent = ::navigateToContent,
        showUnauthorizedError = ::showUnauthorizedError,
        showUnauthorizedErrorIfNonGooglePlayError = ::showUnauthorizedErrorIfNonGooglePlayError,
        reportPurchaseSuccess = ::reportPurchaseSuccess,
        authFailAction = ::authFailAction
    )

    /**
     * Clicking either link posts the matching PolicyType to showLegalContentEvent.
     */
    val legalLinks: CharSequence = winbackScreenTextFactory.createLegalLinks(
        onTermsOfUseClick = ::onTermOfUseClick,
        onPrivacyPolicyClick = ::onPrivacyPolicyClick
    )
    private val subscriptionDetailsEntity: NeutronSubscriptionDetailsEntity = winbackSubscriptionScreenData.neutronSubscriptionDetails

    val brandImageAccessibilityDescription = winbackScreenTextFactory.createBrandImageAccessibilityDescriptionText()
    val headerTitle = winbackScreenTextFactory.createHeaderTitle(winbackSubscriptionScreenData.shortDescription, winbackSubscriptionScreenData.introductoryPeriod)
    val subtitle = winbackScreenTextFactory.createSubtitle(winbackSubscriptionScreenData.description, winbackSubscriptionScreenData.introductoryPeriod, subscriptionDetailsEntity.price)

    /**
     * A missing subscription period is passed as Period.ZERO, so the button text is built even
     * when no period is known.
     */
    val buttonTitle = winbackScreenTextFactory.createSubscribeButtonText(winbackSubscriptionScreenData.neutronSubscriptionDetails.buttonSubscribeText, subscriptionDetailsEntity.subscriptionPeriod ?: Period.ZERO, subscriptionDetailsEntity.price)

    /**
     * The three flags start false, and init then sets exactly one of them to true.
     */
    val skipVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(false)
    val signInVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(false)
    val signOutVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(false)
    /**
     * Null when the screen data has no account title.
     */
    val accountTitle = nullableMutableLiveData(winbackSubscriptionScreenData.accountTitle?.let { Text.of(it) })

    val content = winbackScreenTextFactory.createContentText(winbackSubscriptionScreenData.introductoryPeriod, subscriptionDetailsEntity.price)
    /**
     * The remote URL comes from the image whose aspect ratio is closest to the configured one, and
     * it is null when findClosestMatchTo finds none; a bundled drawable is also supplied.
     */
    val backgroundImageSource: ImageSource = ImageSource.Builder()
        .remote(winbackSubscriptionScreenData.backgroundImages.findClosestMatchTo(backgroundImageSize.aspectRatio)?.url)
        .local(com.ralleria.android.neutron.auth.ui.R.drawable.auth_ui_welcome_image)
        .build()
    /**
     * skip is reached only through this delegate, so both the close button and the skip button go
     * through the confirmation dialog first.
     */
    val confirmDismissDialogDelegate: ConfirmDismissDialogDelegate = confirmDismissDialogDelegateFactory.create(
        winbackSubscriptionScreenData.introductoryPeriod,
        ::skip
    )

    private val inAppPurchaseOperations = inAppPurchaseOperationsFactory.create()
    private val winbackReporter: WinbackReporter = winbackReporterFactory.create(winbackSubscriptionScreenData.deeplinkData)
    /**
     * A failed purchase launch shows the generic subscription auth-fail event; success is only
     * logged.
     */
    private val launchingPurchaseState = mutableLiveData<OperationState<Unit, InAppPurchaseErrorModel>>(OperationState.Idle)
        .observeSuccess { successfullyPurchased() }
        .observeError { showUnauthorizedError() }

    /**
     * Showing the get-started event on both success and error means signing out always moves the
     * user on.
     */
    private val dropContentAccessState = mutableLiveData<OperationState<AuthCheckInfo, GenericError>>(OperationState.Idle)
        .observeSuccess { showGetStartedEvent.call() }
        .observeError { showGetStartedEvent.call() }

    /**
     * Set in onStart and cleared in onStop; requestPurchase dereferences it with !!, so a purchase
     * may only be requested while the screen is started.
     */
    internal var currentAndroidComponent: AndroidUiComponent? = null

    private val disposables = CompositeDisposable()

    /**
     * A getter with no backing field, so a new size object is built from the aspect-ratio resource
     * each time it is read.
     */
    private val backgroundImageSize: ViewSizeProvider
        get() = viewSizeProvider.build(com.ralleria.android.neutron.auth.ui.R.string.auth_winback_subscription_background_image_aspect_ratio)

    init {
        // Runs before any user action, so exactly one of the skip, sign-in and sign-out buttons is
        // visible from the start.
        updateSkipSignOutOrSignInButtonVisibility()
        // The purchase stream is observed on the main thread because it writes LiveData through
        // purchaseStateReporter.
        disposables += getAndRegisterNewPurchasesWithInfoUseCase.execute(inAppPurchaseOperations)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(purchaseStateReporter.purchaseState)
    }

    /**
     * True while any of the three operations is in progress, for example while a purchase launch
     * is pending even after the purchase state goes idle.
     */
    val loading: LiveData<Boolean> = anyTrue(
        purchaseStateReporter.purchaseState.map { it.isProgress() },
        purchaseStateReporter.restorePurchaseState.map { it.isProgress() },
        launchingPurchaseState.map { it.isProgress() }
    )

    private fun successfullyPurchased() {
        Timber.d("WINBACK", "Subscription successfully purchased")
    }

    /**
     * Each start builds a new UI component for the current owner and reports a page view, so
     * returning to the screen is reported again.
     */
    override fun onStart(owner: LifecycleOwner) {
        currentAndroidComponent = androidUiComponentFactory.create(owner)
        winbackReporter.pageOpened()
    }

    override fun onStop(owner: LifecycleOwner) {
        currentAndroidComponent = null
    }

    /**
     * Subscriptions are disposed before the purchase operations are destroyed, so no callback
     * arrives after teardown.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        inAppPurchaseOperations.destroy()
    }

    fun onCloseClicked() {
        onSkipClicked()
    }

    /**
     * A purchase is launched only for a user who is not logged in, but the subscribe action is
     * reported in both cases.
     */
    fun onSubscribeClicked() {
        if (winbackSubscriptionScreenData.isUserLoggedIn().not()) {
            requestPurchase(subscriptionDetailsEntity.id)
        }
        winbackReporter.subscribeAction()
    }

    fun onSkipClicked() {
        confirmDismissDialogDelegate.show()
    }

    /**
     * Loads the auth picker details and then sends them with the current screen data in the close
     * event. The close waits for that load, and it is never sent if the load fails.
     */
    private fun skip() {
        disposables += getAuthPickerDetailsUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { authPickerDetailResults ->
                closeEvent.value = WinbackSubscriptionCloseEvent(
                    winbackData = winbackSubscriptionScreenData,
                    authPickerDetailsResult = authPickerDetailResults
                )
            }
        // Reported right away, before the details have loaded.
        winbackReporter.skipForNowAction()
    }

    /**
     * Drops content access with a progress state first; the click is reported as a skip action.
     */
    fun onSignOutClicked() {
        disposables += dropContentAccessUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .startWithProgress()
            .subscribe(dropContentAccessState)
        winbackReporter.skipForNowAction()
    }

    fun onSignInClicked() {
        showSignInFlowEvent.call()
    }

    /**
     * An authorised result goes straight to content. Any other result marks the user as not logged
     * in, resets the expiry state and refreshes the buttons and the account title.
     */
    fun onUserSignedIn(result: AccountSignInResult) {
        if (result.isAuthorized) {
            showContentEvent.call()
        } else {
            // result.isAuthorized is always false in this branch, so both login flags become
            // false.
            winbackSubscriptionScreenData = winbackSubscriptionScreenData.copy(
                authExpireState = AuthExpireState.NO_INFORMATION,
                isLoggedInWithRalleriaAccount = result.isAuthorized,
                isAuthorized = result.isAuthorized
            )
            // Must follow the copy above, because the button state is read from the updated screen
            // data.
            updateSkipSignOutOrSignInButtonVisibility()
            updateAccountTitle()
        }
    }

    private fun updateAccountTitle() {
        // Whether the account flow is enabled is passed to the use case, which yields the title to
        // show.
        disposables += getAccountTitleUseCase.execute(inAppPurchaseOperations, roadblockConfigValueProvider.accountFlowEnabled)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { accountTitle ->
                // A blank title is stored as no title
                winbackSubscriptionScreenData = winbackSubscriptionScreenData.copy(
                    accountTitle = accountTitle?.ifBlank { null }
                )
                // The shown value comes from the title as it was received, so a null result clears
                // the title on screen.
                this.accountTitle.value = accountTitle?.let { Text.of(it) }
            }
    }

    /**
     * Reads the derived state three times; each comparison matches only one value, so exactly one
     * flag is true.
     */
    private fun updateSkipSignOutOrSignInButtonVisibility() {
        skipVisible.value = currentSkipSignOutOrSignInButtonState == SKIP
        signInVisible.value = currentSkipSignOutOrSignInButtonState == SIGN_IN
        signOutVisible.value = currentSkipSignOutOrSignInButtonState == SIGN_OUT
    }

    private fun onTermOfUseClick() {
        showLegalContentEvent.value = PolicyType.TERMS_CONDITIONS
    }

    private fun onPrivacyPolicyClick() {
        showLegalContentEvent.value = PolicyType.PRIVACY_POLICY
    }

    private fun requestPurchase(productId: String) {
        // The purchase flow is started from the current activity, and its state goes to
        // launchingPurchaseState, starting with progress.
        disposables += inAppPurchaseOperations.launchPurchaseFlow(currentAndroidComponent!!.activity, productId)
            .observeOn(AndroidSchedulers.mainThread())
            .startWithProgress()
            .subscribe(launchingPurchaseState)
    }

    /**
     * Logged-in status comes first, then the account-flow setting. For example, a user who is not
     * logged in with the account flow enabled gets SIGN_IN, and with it disabled gets SKIP.
     */
    private val currentSkipSignOutOrSignInButtonState: SkipSignOutOrSignInButtonState
        get() = if (winbackSubscriptionScreenData.isUserLoggedIn()) {
            SIGN_OUT
        } else if (roadblockConfigValueProvider.accountFlowEnabled) {
            SIGN_IN
        } else {
            SKIP
        }

    /**
     * This method and the ones below are called by purchaseStateReporter.
     */
    override fun reportPurchaseSuccess(subscriptionDetails: NeutronSubscriptionDetailsEntity?) = winbackReporter.purchaseSuccessAction(subscriptionDetails)

    override fun navigateToContent() = showContentEvent.call()

    override fun showUnauthorizedError() {
        showAuthFailEvent.value = AuthFailData.GenericSubscriptionAuthFailData
    }

    /**
     * Reports the store error name, or if there is none the backend value of a server-response
     * network error, or otherwise null. The generic error is shown only when there is no store
     * error code, so a server-response failure with no store code is both reported and shown.
     */
    override fun showUnauthorizedErrorIfNonGooglePlayError(errorModel: InAppPurchaseErrorModel) {
        Timber.e("Winback", errorModel.toString())
        winbackReporter.inAppPurchaseFlowError(
            errorModel.storeErrorCode?.errorName
                ?: (errorModel.networkError as? NetworkErrorModel.ServerResponse)?.errorCode?.backendValue
        )
        if (errorModel.storeErrorCode == null) {
            showUnauthorizedError()
        }
    }

    /**
     * Auth failures reported by purchaseStateReporter are shown as no subscription being restored.
     */
    override fun authFailAction() {
        showAuthFailEvent.value = AuthFailData.NoSubscriptionRestoredAuthFailData
    }

    /**
     * Pairs the injected PageViewReporter with the deeplink data of the current screen.
     */
    class WinbackReporterFactory @Inject constructor(private val pageViewReporter: PageViewReporter) {
        fun create(deeplinkData: DeeplinkData) = WinbackReporter(
            pageViewReporter = pageViewReporter,
            deeplinkData = deeplinkData
        )
    }

    /**
     * Assisted factory: the screen data is supplied when each view model is created, and the other
     * dependencies are provided by injection.
     */
    interface Factory : AssistedViewModelFactory {
        fun create(winbackSubscriptionScreenData: WinbackSubscriptionScreenData): WinbackSubscriptionViewModel
    }
}
