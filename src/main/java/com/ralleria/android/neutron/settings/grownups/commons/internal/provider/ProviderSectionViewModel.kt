/*
 * Drives the provider section of the grown-ups settings screen. On each lifecycle start it loads
 * the provider's title, logo, action and product id, and it checks whether subscription management
 * is available. On stop it clears those subscriptions. The action button either drops content
 * access or emits the product id so the subscription management page can open. The sign-out and
 * subscription checks each feed an operation-state LiveData, and their progress drives
 * loadingVisible. Sign-in, sign-up, subscribe and reporting go through the shared delegate.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.combineLatest
import com.sybenia.shared.livedata.subscribe
import com.sybenia.shared.livedata.observeError
import com.sybenia.shared.livedata.observeSuccess
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.DropContentAccessUseCase
import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory
import com.ralleria.android.neutron.auth.usecase.subscription.ManageSubscriptionAvailableUseCase
import com.ralleria.android.neutron.commons.subscripiton.ManageSubscriptionState
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactory
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.ralleria.android.neutron.modulesapi.common.IText
import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockVisibilityPolicyProvider
import com.ralleria.android.neutron.settings.grownups.commons.R
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate.ProviderSectionViewModelDelegate
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate.ProviderSectionViewModelDelegateBase
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.util.OperationState
import com.quadafen.util.startWithProgress

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

/**
 * The class must be added as an observer to a lifecycle, or onStart and onStop never run and
 * nothing loads. Members of ProviderSectionViewModelDelegateBase that are not overridden here
 * forward to the same delegate instance.
 */
class ProviderSectionViewModel(
        private val getAuthProviderUseCase: GetAuthProviderUseCase,
        private val dropContentAccessUseCase: DropContentAccessUseCase,
        private val roadblockPolicyProvider: RoadblockVisibilityPolicyProvider,
        private val manageSubscriptionAvailableUseCase: ManageSubscriptionAvailableUseCase,
        private val entryLocationTracker: ReportValueTrackingManager<EntryLocation>,
        val providerSectionViewModelDelegate: ProviderSectionViewModelDelegate,
        inAppPurchaseOperationsFactory: InAppPurchaseOperationsFactory
) : ViewModel(), DefaultLifecycleObserver,
        ProviderSectionViewModelDelegateBase by providerSectionViewModelDelegate {

    val navigateToRoadblockEvent = SingleLiveEvent<Void>()
    /**
     * These are the delegate's own event objects, so an event the delegate raises reaches
     * observers of this view model.
     */
    override val signUpEvent: SingleLiveEvent<Void> = providerSectionViewModelDelegate.signUpEvent
    override val subscribeEvent: SingleLiveEvent<Void> = providerSectionViewModelDelegate.subscribeEvent
    val openSubscriptionsManagePageEvent = SingleLiveEvent<String>()
    val providerTitle: NonNullMutableLiveData<String> = mutableLiveData("")
    val providerLogo: NonNullMutableLiveData<String> = mutableLiveData("")
    val showSuccessfulSignInMessage = SingleLiveEvent<Void>()
    /**
     * This holds a string resource id. It stays settings_empty until provider info loads, or when
     * the loaded model has no action.
     */
    val providerActionName: NonNullMutableLiveData<Int> = mutableLiveData(R.string.settings_empty)
    val signInText: IText = Text.of(Text.of(R.string.settings_unlock_brand_content), mapOf("Brand" to Text.of(R.string.settings_app_name)))

    /**
     * One instance is shared by the provider lookup and the subscription check, and it is released
     * only in onCleared.
     */
    private val inAppPurchaseOperations: InAppPurchaseOperations = inAppPurchaseOperationsFactory.create()
    /**
     * The state starts Idle. The block given to observeSuccess runs after a sign-out completes: it
     * shows the roadblock only under the ALWAYS_WHEN_UNAUTHORIZED policy, rechecks subscription
     * availability, then reports with the currently shown title. The block given to observeError
     * reports the failure.
     */
    private val dropContentAccessState =
            observeError(
                observeSuccess(mutableLiveData<OperationState<AuthCheckInfo, GenericError>>(OperationState.Idle)) {
                    if (roadblockPolicyProvider.getPolicy() == RoadblockVisibilityPolicy.ALWAYS_WHEN_UNAUTHORIZED) {
                        navigateToRoadblock()
                    }
                    updateSubscriptionAvailability()
                    providerSectionViewModelDelegate.reportSuccessfulSignOut(providerTitle.value)
                }
        ) {
            providerSectionViewModelDelegate.reportFailedSignOut(providerTitle.value)
        }
    private val manageSubscriptionAvailableState =
            observeSuccess(mutableLiveData<OperationState<ManageSubscriptionState, InAppPurchaseErrorModel>>(OperationState.Idle)) {
                handleSubscriptionState(it.data)
            }

    /**
     * Loading shows while either operation is in progress. For example, if the sign-out has
     * finished but the subscription recheck it started is still running, the value stays true. A
     * null state counts as not loading.
     */
    val loadingVisible: LiveData<Boolean> = combineLatest(dropContentAccessState, manageSubscriptionAvailableState) { signOutState, subscriptionState ->
        signOutState?.inProgress == true || subscriptionState?.inProgress == true
    }

    /**
     * These are overwritten by every provider info load and stay null until the first load
     * succeeds.
     */
    private var productId: String? = null
    private var providerAction: ProviderAction? = null

    private val disposables = CompositeDisposable()

    init {
        // Sign-out errors are offered to the delegate's error view model, but only when the error
        // data is a GenericError. Recovering resets the state to Idle, which clears the error so
        // loadingVisible recomputes.
        providerSectionViewModelDelegate.errorViewModel.addRecoverableState(
                dropContentAccessState,
                { dropContentAccessState.value = OperationState.Idle },
                shouldHandleError = { it.errorData is GenericError }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Dispose is final; after this, disposables rejects anything added to it.
        disposables.dispose()
        inAppPurchaseOperations.destroy()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        updateProviderInfo()
        updateSubscriptionAvailability()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // clear, unlike dispose, keeps the container usable so the next onStart can subscribe
        // again. Any sign-out or check still running is cancelled here.
        disposables.clear()
    }

    fun onSignInPressed() {
        // The entry location is set before the delegate starts sign-in, so later reporting sees
        // the settings screen as the origin.
        entryLocationTracker.setLastReportValue(EntryLocation.SettingsScreen)
        providerSectionViewModelDelegate.onSignInPressed()
    }

    fun onDropAccessPressed() {
        // This throws if pressed before provider info has loaded. Actions other than the two
        // listed do nothing.
        requireNotNull(providerAction).let { action ->
            when (action) {
                ProviderAction.DROP_ACCESS -> dropContentAccess()
                ProviderAction.MANAGE_SUBSCRIPTIONS -> openSubscriptionsManagePage()
                else -> Unit
            }
        }
    }

    private fun dropContentAccess() {
        providerSectionViewModelDelegate.reportSignOutButtonClicked()
        // startWithProgress emits an in-progress state first, so the spinner appears immediately.
        // The result is delivered on the main thread, where the LiveData is set.
        disposables += dropContentAccessUseCase.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .startWithProgress()
                .subscribe(dropContentAccessState)
    }

    private fun updateSubscriptionAvailability() {
        disposables += manageSubscriptionAvailableUseCase.execute(inAppPurchaseOperations)
                .observeOn(AndroidSchedulers.mainThread())
                .startWithProgress()
                .subscribe(manageSubscriptionAvailableState)
    }

    private fun navigateToRoadblock() {
        navigateToRoadblockEvent.call()
    }

    private fun openSubscriptionsManagePage() {
        // The value may be null when the loaded provider has no product id.
        openSubscriptionsManagePageEvent.value = productId
    }

    private fun handleSubscriptionState(state: ManageSubscriptionState) {
        providerSectionViewModelDelegate.onSubscriptionStateChanged(state)
    }

    private fun updateProviderInfo() {
        // The empty error consumer leaves the previous title, logo and action in place when the
        // lookup fails.
        disposables += getAuthProviderUseCase.execute(inAppPurchaseOperations)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { model ->
                    providerActionName.value = model.providerAction?.actionName ?: R.string.settings_empty
                    providerTitle.value = model.providerTitle
                    // A missing logo URL becomes an empty string, because the LiveData is
                    // non-null.
                    providerLogo.value = model.providerLogoUrl ?: ""
                    providerAction = model.providerAction
                    productId = model.productId
                }, Consumer { })
    }

    fun onSuccessfulSignInReceived() {
        showSuccessfulSignInMessage.call()
    }

    interface Factory : AssistedViewModelFactory {
        /**
         * Only the delegate is supplied at creation time, so each screen can pass its own
         * delegate.
         */
        fun create(providerSectionViewModelDelegate: ProviderSectionViewModelDelegate): ProviderSectionViewModel
    }
}
