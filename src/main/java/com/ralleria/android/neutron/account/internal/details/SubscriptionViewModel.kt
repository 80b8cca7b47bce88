/*
 * Drives the subscription section of the account details screen: each time the lifecycle starts,
 * it asks the manage-subscription use case whether a subscription can be managed, using one
 * purchase-operations object created per ViewModel, and turns the answer into four visibility
 * LiveData flags. Results arrive on the main thread in a state LiveData whose success handler sets
 * the flags and stores the product id. The UI component that opening the management page needs
 * exists only between onCreate and onDestroy. Queries are cancelled in onStop, and the operations
 * object is destroyed in onCleared.
 */
package com.ralleria.android.neutron.account.internal.details

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.sybenia.shared.core.doNothing
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.observeSuccess
import com.sybenia.shared.livedata.subscribe
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponentFactory
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory
import com.ralleria.android.neutron.auth.usecase.subscription.ManageSubscriptionAvailableUseCase
import com.ralleria.android.neutron.commons.subscripiton.ManageSubscriptionState
import com.quadafen.util.OperationState
import com.quadafen.util.startWithProgress
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class SubscriptionViewModel @Inject constructor(
    private val roadblockConfigValueProvider: AuthRoadblockConfigValueProvider,
    private val androidUiComponentFactory: AndroidUiComponentFactory,
    private val manageSubscriptionAvailableUseCase: ManageSubscriptionAvailableUseCase,
    inAppPurchaseOperationsFactory: InAppPurchaseOperationsFactory
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Lives only from onCreate to onDestroy of the observed owner, and is set back to null
     * afterwards so the ViewModel, which can outlive that owner, does not keep holding it.
     */
    private var androidUiComponent: AndroidUiComponent? = null

    val subscriptionVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(false)
    /**
     * Starts true so the section reads as loading until the first successful result; only the
     * success handler turns it off.
     */
    val loadingForSubscriptionVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(true)
    val manageSubscriptionActionVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(false)
    val cannotManageSubscriptionMessageVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(false)

    private val disposables = CompositeDisposable()
    /**
     * Set only by a SubscriptionAvailable result; if the page is opened before one arrives, null
     * is passed along.
     */
    private var productId: String? = null

    private val inAppPurchaseOperations: InAppPurchaseOperations =
        inAppPurchaseOperationsFactory.create()

    /**
     * Receives the operation states that updateManageSubscription emits; the block reacts to
     * successful results and takes exactly one branch per ManageSubscriptionState.
     */
    private val manageSubscriptionAvailableState = mutableLiveData(
        OperationState.Idle as OperationState<ManageSubscriptionState, InAppPurchaseErrorModel>
    ).observeSuccess { success ->
        when (val data = success.data) {
            is ManageSubscriptionState.SubscriptionAvailable -> handleSubscriptionSectionVisibility(
                data.productId
            )

            ManageSubscriptionState.ManageSubscriptionUnavailable -> handleManageSubscriptionUnavailableVisibility()
            // No subscription leaves every flag at its default, so the section stays hidden while
            // loading still ends below.
            ManageSubscriptionState.NoSubscription -> doNothing
        }
        loadingForSubscriptionVisible.value = false
    }

    override fun onCreate(owner: LifecycleOwner) {
        androidUiComponent = androidUiComponentFactory.create(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        androidUiComponent = null
    }

    override fun onStart(owner: LifecycleOwner) {
        updateManageSubscription()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Drops a query still running when the screen stops, and clear keeps the composite
        // reusable, so onStart can add a fresh query and the flags are recomputed each time the
        // screen starts again.
        disposables.clear()
    }

    override fun onCleared() {
        disposables.clear()
        // Destroyed only here, because the same operations object serves every query and page
        // opening over the ViewModel's whole life.
        inAppPurchaseOperations.destroy()
    }

    private fun updateManageSubscription() {
        disposables += manageSubscriptionAvailableUseCase
            .execute(inAppPurchaseOperations)
            .observeOn(AndroidSchedulers.mainThread())
            .startWithProgress()
            .subscribe(manageSubscriptionAvailableState)
    }

    fun onManageSubscription() = openSubscriptionsManagePage()

    private fun openSubscriptionsManagePage() {
        // requireNotNull throws IllegalArgumentException if this runs outside the onCreate to
        // onDestroy window.
        inAppPurchaseOperations.openSubscriptionManagePage(
            requireNotNull(androidUiComponent),
            productId
        )
    }

    private fun handleSubscriptionSectionVisibility(productId: String) {
        // The section appears only when the account flow config flag is on; with it off, a
        // subscription still enables the action but the section stays hidden.
        subscriptionVisible.value = roadblockConfigValueProvider.accountFlowEnabled
        manageSubscriptionActionVisible.value = true
        this.productId = productId
    }

    private fun handleManageSubscriptionUnavailableVisibility() {
        subscriptionVisible.value = roadblockConfigValueProvider.accountFlowEnabled
        // When management is unavailable, the action button is hidden and the explanatory message
        // is shown instead.
        manageSubscriptionActionVisible.value = false
        cannotManageSubscriptionMessageVisible.value = true
    }
}
