/*
 * Drives the navigation bar screen by exposing which container buttons show, whether their labels
 * hide, the subscription state and the loaded property list, plus one-shot events for clicks. The
 * init block subscribes to auth-check updates and to the property item count, then asks the paged
 * list for its first page. Both Rx subscriptions share one CompositeDisposable, which onCleared
 * releases. Property items flow from PropertyItemPagedList, are wrapped as PropertyAdapterItem and
 * land in propertiesState as a Success.
 */
package com.ralleria.android.neutron.navbar

import android.accounts.NetworkErrorException
import androidx.lifecycle.ViewModel
import com.sybenia.android.neutron.bindableadapter.SingleViewTypeHandler
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder
import com.sybenia.shared.core.makeExhaustive
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher
import com.ralleria.android.neutron.commons.ui.kids.PrivacyButtonViewModel
import com.ralleria.android.neutron.navbar.internal.properties.InfiniteScrollIndexingHelper
import com.ralleria.android.neutron.navbar.internal.properties.InfiniteScrollingBindingRecyclerViewAdapter
import com.ralleria.android.neutron.navbar.internal.properties.OnPropertyItemPickedController
import com.ralleria.android.neutron.navbar.internal.properties.PropertyAdapterItem
import com.ralleria.android.neutron.navbar.internal.properties.PropertyItemViewModel
import com.quadafen.playplex.domain.model.NavigationItem
import com.quadafen.playplex.domain.model.ScreenType
import com.quadafen.util.OperationState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

private const val NUMBER_OF_BUTTONS_WHEN_LABELS_GET_HIDDEN_ON_SMALL_DISPLAYS = 3

class NavbarViewModel @Inject constructor(
    private val onPropertyItemPickedController: OnPropertyItemPickedController,
    propertyItems: PropertyItemPagedList,
    authCheckInfoSharedStatePublisher: AuthCheckInfoSharedStatePublisher,
    containerAvailabilityResolver: ContainerAvailabilityResolver
) : ViewModel(), PrivacyButtonViewModel {
    override val privacyButtonVisible = true
    private val disposable = CompositeDisposable()

    /**
     * Each time the binder calls this factory, it builds an infinite-scrolling adapter with a new
     * indexing helper.
     */
    val propertiesBinder = BindingRecyclerViewBinder<PropertyAdapterItem>(SingleViewTypeHandler()) { builder ->
        InfiniteScrollingBindingRecyclerViewAdapter(builder, InfiniteScrollIndexingHelper())
    }

    /**
     * Starts as InProgress and only the items pipeline sets it, always to Success. Errors are
     * logged, not published, so a failed load leaves the last state in place.
     */
    val propertiesState: NonNullMutableLiveData<OperationState<List<PropertyAdapterItem>, NetworkErrorException>> =
        mutableLiveData(OperationState.InProgress)

    val showGrownupsDialogEvent = SingleLiveEvent<Void>()
    val showContainerEvent = SingleLiveEvent<ScreenType>()
    val showPaywallEvent = SingleLiveEvent<Void>()
    val showPrivacyEvent = SingleLiveEvent<Void>()

    val isNotSubscribed = mutableLiveData(false)

    /**
     * Shares the controller's event, so a pick from any PropertyItemViewModel built in
     * toAdapterItem surfaces here.
     */
    val propertyItemPickedEvent: SingleLiveEvent<NavigationItem> = onPropertyItemPickedController.propertyItemPickedEvent

    val isGameAvailable = containerAvailabilityResolver.isScreenAvailable(ScreenType.GAMES)
    val isPavAvailable = containerAvailabilityResolver.isScreenAvailable(ScreenType.PAV)
    val isEbookAvailable = containerAvailabilityResolver.isScreenAvailable(ScreenType.EBOOK)

    /**
     * Counts the true flags among the three availability checks, giving a value from 0 to 3.
     */
    private val visibleButtonsCount =
        listOf(isGameAvailable, isPavAvailable, isEbookAvailable).count { it }

    /**
     * For example, games and ebooks available without PAV gives a count of 2, so labels stay; all
     * three available gives 3 ≥ 3, so they hide.
     */
    val hideLabelsOnSmallDisplays: Boolean =
        visibleButtonsCount >= NUMBER_OF_BUTTONS_WHEN_LABELS_GET_HIDDEN_ON_SMALL_DISPLAYS

    init {
        // Auth info is read on the io scheduler and handled on the main thread, where setting a
        // LiveData value is allowed.
        val authCheckInfoDisposable =
            authCheckInfoSharedStatePublisher.latestAuthCheckInfoObservable.subscribeOn(
                Schedulers.io()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onAuthCheckInfoReceived(it) }
        disposable += authCheckInfoDisposable

        // A zero count is filtered out, so an empty list never replaces InProgress. switchMap
        // drops the wait for an older count when a new one arrives. For example, a count of 25
        // requests up to index 24, then emits only once the observed list holds 25 items.
        val itemsDisposable = propertyItems.dataCount
            .filter { it > 0 }
            .switchMap { dataCountValue ->
                // We need to start fetching items here. Pick last requested index.
                propertyItems.requestAllItemsTo(dataCountValue - 1)

                // Emit only when all data is available
                propertyItems.observableListNonNull.filter { it.size == dataCountValue }
            }
            .map { items -> items.map(::toAdapterItem) }
            .map { OperationState.Success(it) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { propertiesState.value = it }
            )

        disposable += itemsDisposable

        // Runs after both subscriptions are set up, so the pipeline above is already attached when
        // the first page is requested.
        propertyItems.loadPage()
    }

    override fun onCleared() {
        // Releases both subscriptions so they do not outlive the ViewModel.
        disposable.dispose()
    }

    override fun onPrivacyClicked() {
        showPrivacyEvent.call()
    }

    fun onGrownupsClicked() {
        showGrownupsDialogEvent.call()
    }

    /**
     * All three container clicks reuse one event, which carries the ScreenType to open.
     */
    fun onGamesClicked() {
        showContainerEvent.value = ScreenType.GAMES
    }

    fun onPAVsClicked() {
        showContainerEvent.value = ScreenType.PAV
    }

    fun onEbooksClicked() {
        showContainerEvent.value = ScreenType.EBOOK
    }

    fun onSubscribeClicked() {
        showPaywallEvent.call()
    }

    /**
     * Authorized clears isNotSubscribed and Unauthorized sets it; it stays false until the first
     * info arrives.
     */
    private fun onAuthCheckInfoReceived(authCheckInfo: AuthCheckInfo) {
        when (authCheckInfo) {
            is AuthCheckInfo.Authorized -> {
                isNotSubscribed.value = false
            }
            is AuthCheckInfo.Unauthorized -> {
                isNotSubscribed.value = true
            }
        }.makeExhaustive
    }

    /**
     * Each item gets its own PropertyItemViewModel, but all of them share
     * onPropertyItemPickedController.
     */
    private fun toAdapterItem(navigationItem: NavigationItem): PropertyAdapterItem {
        return PropertyAdapterItem(
            PropertyItemViewModel(
                onPropertyItemPickedController,
                navigationItem
            )
        )
    }
}
