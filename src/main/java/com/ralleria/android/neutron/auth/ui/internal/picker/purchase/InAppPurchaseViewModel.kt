/*
 * Drives the in-app purchase picker screen: it loads subscription details, turns them into list
 * items whose buttons start a store purchase, and tracks four operations (loading details,
 * launching a purchase, new purchases and restoring). Details come from the initial picker result
 * when one was given, or else from a use case run on the shared InAppPurchaseOperations. Purchase
 * and restore outcomes go into PurchaseStateReporter, which is built with this class's callbacks
 * that emit navigation and auth-failure events. A purchase can only be launched between onStart
 * and onStop, while an Android UI component is held.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker.purchase

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.sybenia.android.neutron.bindableadapter.MultiViewTypeHandler
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.anyTrue
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.observeError
import com.sybenia.shared.livedata.reset
import com.sybenia.shared.livedata.subscribe
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponentFactory
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.auth.inapppurchase.api.model.StoreErrorCode
import com.ralleria.android.neutron.auth.ui.internal.AuthUiNavigationEventsPublisher
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailData
import com.ralleria.android.neutron.auth.ui.internal.error.isConnectionError
import com.ralleria.android.neutron.auth.usecase.purchase.GetAndRegisterNewPurchasesWithInfoUseCase
import com.ralleria.android.neutron.auth.usecase.purchase.GetSubscriptionsDetailsUseCase
import com.ralleria.android.neutron.auth.usecase.purchase.GetSubscriptionsDetailsUseCaseFactory
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory
import com.ralleria.android.neutron.auth.usecase.purchase.MonetaryAmountFormatter
import com.ralleria.android.neutron.auth.usecase.purchase.PeriodFormatter
import com.ralleria.android.neutron.auth.usecase.purchase.RestoreSubscriptionsUseCase
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.NeutronSubscriptionDetailsEntity
import com.quadafen.playplex.dagger.scope.ViewModelScope
import com.quadafen.playplex.domain.model.ButtonStyle
import com.quadafen.util.OperationResult
import com.quadafen.util.OperationState
import com.quadafen.util.startWithProgress
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

/**
 * Also acts as a lifecycle observer, so it must be added to the screen's lifecycle for onStart and
 * onStop to supply the activity used when launching a purchase.
 */
@ViewModelScope
internal class InAppPurchaseViewModel @Inject constructor(
    inAppPurchaseOperationsFactory: InAppPurchaseOperationsFactory,
    private val priceFormatter: MonetaryAmountFormatter,
    private val periodFormatter: PeriodFormatter,
    getAndRegisterNewPurchasesWithInfoUseCase: GetAndRegisterNewPurchasesWithInfoUseCase,
    private val restoreSubscriptionsUseCase: RestoreSubscriptionsUseCase,
    private val reporter: InAppPurchaseReporter,
    private val initialAuthPickerDetailsResult: AuthPickerDetailsResult?,
    getSubscriptionsDetailsUseCaseFactory: GetSubscriptionsDetailsUseCaseFactory,
    private val androidUiComponentFactory: AndroidUiComponentFactory,
    errorViewModelDelegate: ErrorViewModelDelegate
) : ViewModel(), DefaultLifecycleObserver, AuthUiNavigationEventsPublisher, PurchaseStateReportable {

    /**
     * Set in onStart and cleared in onStop. launchPurchaseFlow calls requireNotNull on it, so a
     * purchase tap while the screen is stopped throws IllegalArgumentException.
     */
    private var currentAndroidComponent: AndroidUiComponent? = null

    /**
     * Receives references to this class's own callback methods. Its purchaseState and
     * restorePurchaseState also feed loading and the error recovery set up in init.
     */
    internal val purchaseStateReporter: PurchaseStateReporter = PurchaseStateReporter(
        ::navigateToContent,
        ::showUnauthorizedError,
        ::showUnauthorizedErrorIfNonGooglePlayError,
        ::reportPurchaseSuccess,
        ::authFailAction
    )

    override val showAuthFailEvents = SingleLiveEvent<AuthFailData>()
    override val navigateToContentEvents = SingleLiveEvent<SuccessfulSignIn>()

    val skuBinder = BindingRecyclerViewBinder<SkuDetailsAdapterItem>(MultiViewTypeHandler(), false)
    val skuItemsState = mutableLiveData<OperationState<List<SkuDetailsAdapterItem>, InAppPurchaseErrorModel>>()
    /**
     * Read only from the first item. It is null when the state is not Success or the list is
     * empty.
     */
    val trialPeriod: LiveData<Int?> = skuItemsState.map { state ->
        (state as? OperationState.Success)?.data?.firstOrNull()?.bindableItem?.trialPeriod
    }
    val isVisible: LiveData<Boolean> = skuItemsState.map { it is OperationState.Success }

    private val disposables = CompositeDisposable()

    /**
     * One instance serves the details use case, new-purchase registration, restore and purchase
     * launch. It is destroyed in onCleared.
     */
    private val inAppPurchaseOperations: InAppPurchaseOperations = inAppPurchaseOperationsFactory.create()
    private val getSubscriptionsDetailsUseCase: GetSubscriptionsDetailsUseCase =
        getSubscriptionsDetailsUseCaseFactory.create(inAppPurchaseOperations)

    /**
     * Starts Idle. Any error from launching the store purchase flow shows the generic subscription
     * auth failure.
     */
    private val launchingPurchaseState =
        mutableLiveData<OperationState<Unit, InAppPurchaseErrorModel>>(OperationState.Idle).observeError {
            showUnauthorizedError()
        }

    /**
     * True while any one of the four operations is InProgress, so a single spinner covers loading,
     * launching, purchasing and restoring.
     */
    val loading: LiveData<Boolean> = anyTrue(
        skuItemsState.map { it is OperationState.InProgress },
        purchaseStateReporter.purchaseState.map { it is OperationState.InProgress },
        purchaseStateReporter.restorePurchaseState.map { it is OperationState.InProgress },
        launchingPurchaseState.map { it is OperationState.InProgress }
    )

    init {
        // Retry is offered only for connection errors. Retry runs the whole restore again, and
        // cancel resets the restore state.
        errorViewModelDelegate.addRecoverableState(
            state = purchaseStateReporter.restorePurchaseState,
            recoveryAction = { restoreSubscriptions() },
            cancelAction = { purchaseStateReporter.restorePurchaseState.reset() },
            shouldHandleError = ::isConnectionError
        )

        // Retry always calls the use case and never reuses the initial picker result. No cancel
        // action is given.
        errorViewModelDelegate.addRecoverableState(
            state = skuItemsState,
            recoveryAction = { getSubscriptionDetailsFromUseCase() },
            shouldHandleError = ::isConnectionError
        )

        // Runs for the ViewModel's whole life, and its results go into the reporter's
        // purchaseState on the main thread.
        val getAndRegisterNewPurchasesWithInfoObservable = getAndRegisterNewPurchasesWithInfoUseCase.execute(inAppPurchaseOperations)
            .observeOn(AndroidSchedulers.mainThread())
        disposables += getAndRegisterNewPurchasesWithInfoObservable.subscribe(purchaseStateReporter.purchaseState)

        // Runs after the properties above are set up, because it reads
        // getSubscriptionsDetailsUseCase and writes skuItemsState.
        getSubscriptionDetails(getInitialSubscriptionDetailsSource())
    }

    override fun onStart(owner: LifecycleOwner) {
        currentAndroidComponent = androidUiComponentFactory.create(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        currentAndroidComponent = null
    }

    /**
     * Disposing first stops pending results from reaching state before the operations object is
     * destroyed.
     */
    override fun onCleared() {
        disposables.dispose()
        inAppPurchaseOperations.destroy()
    }

    /**
     * Reports the click before starting. The result goes to restorePurchaseState, whose connection
     * errors can be retried through the delegate.
     */
    fun restoreSubscriptions() {
        reporter.onRestoreSubscriptionClick()

        val observable = restoreSubscriptionsUseCase.execute(inAppPurchaseOperations)
            .observeOn(AndroidSchedulers.mainThread())
            .startWithProgress()

        disposables += observable.subscribe(purchaseStateReporter.restorePurchaseState)
    }

    private fun getSubscriptionDetails(
        subscriptionDetailsSource: Single<OperationResult<List<NeutronSubscriptionDetailsEntity>, InAppPurchaseErrorModel>>
    ) {
        // observeOn comes before map because handleResult can set showAuthFailEvents, and LiveData
        // values must be set on the main thread.
        disposables += subscriptionDetailsSource
            .observeOn(AndroidSchedulers.mainThread())
            .map { handleResult(it) }
            .startWithProgress()
            .subscribe(skuItemsState)
    }

    private fun getSubscriptionDetailsFromUseCase() {
        getSubscriptionDetails(getSubscriptionsDetailsUseCase.execute())
    }

    /**
     * If the initial picker details already hold a subscriptions result, it is wrapped in a Single
     * so the store is not queried again. Otherwise the use case runs.
     */
    private fun getInitialSubscriptionDetailsSource() =
        initialAuthPickerDetailsResult
            ?.subscriptionsResult
            ?.let { Single.just(it) }
            ?: getSubscriptionsDetailsUseCase.execute()

    /**
     * On success the entities become adapter items. On error the side effects run and the error
     * stays in the returned result, so skuItemsState still ends up holding it.
     */
    private fun handleResult(result: OperationResult<List<NeutronSubscriptionDetailsEntity>, InAppPurchaseErrorModel>) =
        result
            .mapSuccess { it.toAdapterItems() }
            .doOnError(::handleAuthPickerDetailsError)

    /**
     * An error with a store code is reported by name and may show a store message. Any error
     * without one shows the generic failure.
     */
    private fun handleAuthPickerDetailsError(error: InAppPurchaseErrorModel) {
        error.storeErrorCode?.let { storeErrorCode ->
            reporter.onInAppPurchaseFlowError(storeErrorCode.errorName)
            showStoreError(storeErrorCode)
        } ?: showUnauthorizedError()
    }

    override fun navigateToContent() {
        navigateToContentEvents.value = SuccessfulSignIn(hasSuccessfullySubscribed = true)
    }

    override fun showUnauthorizedError() {
        showAuthFailEvents.value = AuthFailData.GenericSubscriptionAuthFailData
    }

    /**
     * The reported code is the store error name, or else the backend value of a server response,
     * or else null. Example: a ServerResponse error with no store code reports its backendValue
     * and shows the generic failure. An error with a store code is only reported.
     */
    override fun showUnauthorizedErrorIfNonGooglePlayError(errorModel: InAppPurchaseErrorModel) {
        val errorCode = errorModel.storeErrorCode?.errorName
            ?: (errorModel.networkError as? NetworkErrorModel.ServerResponse)?.errorCode?.backendValue

        reporter.onInAppPurchaseFlowError(errorCode)
        if (errorModel.storeErrorCode == null) {
            showUnauthorizedError()
        }
    }

    override fun reportPurchaseSuccess(subscriptionDetails: NeutronSubscriptionDetailsEntity?) {
        reporter.onInAppPurchaseSuccess(subscriptionDetails)
    }

    override fun authFailAction() {
        showAuthFailEvents.value = AuthFailData.NoSubscriptionRestoredAuthFailData
    }

    private fun showStoreError(storeErrorCode: StoreErrorCode) {
        // Only these three codes show a message. Any other store code has already been reported by
        // the caller and shows nothing.
        val shouldDisplayMessage = storeErrorCode in listOf(
            StoreErrorCode.BILLING_UNAVAILABLE,
            StoreErrorCode.FEATURE_NOT_SUPPORTED,
            StoreErrorCode.SERVICE_UNAVAILABLE
        )

        if (shouldDisplayMessage) {
            showAuthFailEvents.value = AuthFailData.D2cAuthFailData(storeErrorCode)
        }
    }

    /**
     * Each entity gets an item view model whose purchase button calls requestPurchase. The button
     * style picks the adapter item type, and the when must cover every ButtonStyle value to
     * compile.
     */
    private fun List<NeutronSubscriptionDetailsEntity>.toAdapterItems() =
        map { SkuDetailsItemViewModel(priceFormatter, periodFormatter, it, ::requestPurchase) }
            .map { viewModel ->
                when (viewModel.buttonStyle) {
                    ButtonStyle.TEXT_WITH_DETAILS -> SkuDetailsAdapterItem.SkuDetailsTextWithDetailsAdapterItem(viewModel)
                    ButtonStyle.TEXT_ONLY -> SkuDetailsAdapterItem.SkuDetailsTextOnlyAdapterItem(viewModel)
                }
            }

    /**
     * Analytics events are sent before the purchase flow starts, so a launch that throws has still
     * been reported.
     */
    private fun requestPurchase(productId: String) {
        reportD2CFlowStartedEvents(productId)
        launchPurchaseFlow(productId)
    }

    private fun reportD2CFlowStartedEvents(productId: String) {
        reporter.onSubscriptionClick(productId)
        reporter.onD2CFlowBegan(productId)
    }

    private fun launchPurchaseFlow(productId: String) {
        // Throws when no component is held, that is outside onStart to onStop.
        val activity: Activity = requireNotNull(currentAndroidComponent).activity

        // The result goes to launchingPurchaseState, whose error observer shows the generic
        // failure. The purchase result itself comes later through the new-purchases stream started
        // in init.
        disposables += inAppPurchaseOperations.launchPurchaseFlow(activity, productId)
            .observeOn(AndroidSchedulers.mainThread())
            .startWithProgress()
            .subscribe(launchingPurchaseState)
    }
}
