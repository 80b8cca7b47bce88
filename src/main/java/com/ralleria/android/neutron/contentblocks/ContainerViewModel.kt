/*
 * Runs a content-block container screen: it loads the container config, turns the load state into
 * LiveData for the background, the header and the loading flag, and sends a page view report for
 * each config that loads successfully. Three Rx subscriptions started in init hold the state. Auth
 * info toggles the subscribe button, the config fetch fills configFetchState, and connectivity
 * changes toggle the offline overlay, but only for offline containers. The header view reports its
 * load result through headerLoadedCallback, which drives gridTopSpacing. Back presses are ignored
 * while the overlay shows and otherwise emit EXIT or RESTART, and onCleared clears every
 * subscription.
 */
package com.ralleria.android.neutron.contentblocks

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.sybenia.android.neutron.reporting.commons.ui.PageViewViewModel
import com.sybenia.shared.android.databinding.BackgroundInfo
import com.sybenia.shared.android.databinding.BackgroundType
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher
import com.ralleria.android.neutron.commons.ResourcesWrapper
import com.ralleria.android.neutron.commons.ui.kids.PrivacyButtonViewModel
import com.ralleria.android.neutron.commons.utils.OptimizedDrawableResolver
import com.ralleria.android.neutron.contentblocks.entity.ContainerConfig
import com.ralleria.android.neutron.contentblocks.usecase.GetContainerConfigUseCase
import com.ralleria.android.neutron.contentblocks.utils.biggerHalf
import com.ralleria.android.neutron.contentblocks.utils.lesserHalf
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContainerType
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ItemInfo
import com.quadafen.playplex.dagger.scope.ViewModelScope
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.reporting.pageinfo.Page
import com.quadafen.playplex.reporting.pageinfo.TitleBasedPageInfo
import com.quadafen.playplex.reporting.reports.page.ContainerDetailPageEntryReport
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import com.quadafen.util.OperationState
import com.quadafen.util.startWithProgress
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.math.max
import timber.log.Timber

@ViewModelScope
class ContainerViewModel @Inject constructor(
    application: Application,
    onStartStopDestroyLifecycleDetector: OnStartStopDestroyLifecycleDetector,
    pageViewReporter: PageViewReporter,
    authCheckInfoSharedStatePublisher: AuthCheckInfoSharedStatePublisher,
    getContainerConfigUseCase: GetContainerConfigUseCase,
    private val resourcesWrapper: ResourcesWrapper,
    private val initialContainerConfig: InitialContainerConfig,
    optimizedDrawableResolver: OptimizedDrawableResolver,
    connectivityManager: NeutronConnectivityManager
) : PageViewViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter), PrivacyButtonViewModel {

    /**
     * The privacy button is shown only for containers opened in offline mode.
     */
    override val privacyButtonVisible = initialContainerConfig.isOffline

    /**
     * A BehaviorSubject replays the latest report to anyone who subscribes to pageViewReport
     * later, and it stays empty until a config loads successfully.
     */
    private val pageViewReportSubject: BehaviorSubject<PageViewReport> = BehaviorSubject.create()
    /**
     * Background, loading-finished and header values are all mapped from this single state, so
     * they change together on each emission.
     */
    private val configFetchState: NonNullMutableLiveData<OperationState<ContainerConfig, Unit>> = NonNullMutableLiveData()
    /**
     * Starts false, so gridTopSpacing is 0 until the header says it has loaded.
     */
    private val headerLoaded = mutableLiveData(false)

    override val pageViewReport: Observable<PageViewReport>
        get() = pageViewReportSubject

    val subscribeVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(false)
    /**
     * The initial value comes from the offline flag, and only the connectivity subscription in
     * init changes it afterwards.
     */
    val offlineOverlayVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(initialContainerConfig.isOffline)

    /**
     * The brand logo and back button are hidden whenever the offline overlay is visible.
     */
    val brandLogoAndBackVisible: LiveData<Boolean> = offlineOverlayVisible.map { !it }
    /**
     * A successful load uses the config's background colour, and every other state (progress or
     * failure) shows a loader drawable picked by the resolver.
     */
    val backgroundData: LiveData<BackgroundInfo> = configFetchState.map {
        if (it is OperationState.Success) {
            BackgroundInfo(it.data.backgroundColor, BackgroundType.COLOR)
        } else {
            BackgroundInfo(
                optimizedDrawableResolver.chooseOptimizedDrawable(
                    R.drawable.contentblocks_container_loader_background,
                    R.drawable.contentblocks_container_loader_background_small
                ),
                BackgroundType.DRAWABLE
            )
        }
    }
    /**
     * Becomes true once the state leaves progress, whether it ends in success or failure.
     */
    val configLoadingFinished: LiveData<Boolean> = configFetchState.map { !it.inProgress }
    /**
     * Yields an empty string when there is no success data or the config has no header image.
     */
    val headerImage: LiveData<String> = configFetchState.map { it.successData?.headerImage.orEmpty() }
    /**
     * The header stays hidden while loading, after a failure, or when the header image is null or
     * empty.
     */
    val headerVisible: LiveData<Boolean> = configFetchState.map { !it.successData?.headerImage.isNullOrEmpty() }
    val showPaywallEvent = SingleLiveEvent<Void>()
    val showPrivacyEvent = SingleLiveEvent<Void>()

    /**
     * The header view calls this with its load result, which re-evaluates gridTopSpacing.
     */
    val headerLoadedCallback: (Boolean) -> Unit = { headerLoaded.value = it }

    /**
     * Returns the sum of two negative overlaps. For example, with a shadow of 6 px, bottomSpacing
     * of 4 and a lesser half of topSpacing of 4, minOverlap is -max(6, 4) = -6, and that is added
     * to the negated bigger half of topSpacing.
     */
    val gridTopSpacing: LiveData<Int> = headerLoaded.map {
        if (!it) {
            0
        } else {
            // Negative top margin that covers the possible overlap between the header and the first row of content
            val topSpacing = resourcesWrapper.getFractionOfScreenWidth(R.fraction.grid_cell_spacing)
            val headerBottomShadow = resourcesWrapper.getSizeInPx(R.dimen.contentblocks_container_grid_cell_shadow_blurred_margin_bottom)
            // Half of the cell-spacing percentage, converted to pixels of screen width.
            val bottomSpacing = resourcesWrapper.getFractionOfScreenWidth(
                resourcesWrapper.getPercent(R.fraction.grid_cell_spacing) / 2
            )

            val maxOverlap = -topSpacing.biggerHalf()
            // The max keeps the overlap at least bottomSpacing even when the header shadow is
            // small.
            val minOverlap = -max((headerBottomShadow + bottomSpacing - topSpacing.lesserHalf()), bottomSpacing)

            maxOverlap + minOverlap
        }
    }

    val navigationEvent = SingleLiveEvent<ContainerViewNavigationEvent>()

    // This disposable will be cleared only in onCleared method, after ViewModel destruction
    private val disposable = CompositeDisposable()

    init {
        // The subscribe button shows for every auth state other than Authorized, and errors are
        // only logged.
        disposable += authCheckInfoSharedStatePublisher.latestAuthCheckInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { subscribeVisible.value = it !is AuthCheckInfo.Authorized }
            )
        // startWithProgress emits a progress state first, so the loader background shows before
        // any result.
        disposable += getContainerConfigUseCase.execute()
            .startWithProgress()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                configFetchState.value = it

                // A report is emitted only for states that carry success data.
                it.successData?.let { successData ->
                    pageViewReportSubject.onNext(createPageViewReport(successData))
                }
            }
        // Connectivity is observed only for offline containers, and the overlay shows while there
        // is no connection.
        if (initialContainerConfig.isOffline) {
            disposable += connectivityManager.connectivityChanges
                .map { !it.isConnected }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    offlineOverlayVisible.value = it
                }
        }
    }

    override fun onPrivacyClicked() {
        showPrivacyEvent.call()
    }

    fun onBackPressed() {
        // Reading the value as a Boolean needs no null check because the LiveData was created with
        // an initial value.
        if (offlineOverlayVisible.value) {
            // Disable back navigation when overlay visible
            return
        }

        // Offline containers ask for a restart, while others simply exit.
        navigationEvent.value = if (initialContainerConfig.isOffline) {
            ContainerViewNavigationEvent.RESTART
        } else {
            ContainerViewNavigationEvent.EXIT
        }
    }

    fun onSubscribeClicked() {
        showPaywallEvent.call()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the auth, config and connectivity subscriptions so they stop updating this
        // ViewModel.
        disposable.clear()
    }

    /**
     * Lets code in the same module run the same teardown as onCleared directly.
     */
    internal fun clear() {
        onCleared()
    }

    private fun createPageViewReport(containerConfig: ContainerConfig): PageViewReport {
        // Throws for container types that pageInfoFromItem does not map.
        val pageInfo = pageInfoFromItem(containerConfig.title, initialContainerConfig.containerType)
        val itemInfo = initialContainerConfig.itemInfo
        // property and id stay null when no item info was supplied.
        val property = itemInfo?.let { getFranchise(containerConfig, it) }
        val id = itemInfo?.id

        return PageViewReport(
            ContainerDetailPageEntryReport(pageInfo, property, id),
            pageInfo,
            ""
        )
    }

    /**
     * Maps the container type to a Page and pairs it with the config title, and any other type
     * throws IllegalArgumentException.
     */
    private fun pageInfoFromItem(title: String, containerType: ContainerType): TitleBasedPageInfo = when (containerType) {
        ContainerType.GAMES_SPACE -> Page.GAMES
        ContainerType.PAV_SPACE -> Page.PAV
        ContainerType.CATEGORY_SPACE -> Page.CATEGORY
        ContainerType.PROPERTY_SPACE -> Page.PROPERTY
        ContainerType.EBOOK_SPACE -> Page.EBOOK
        ContainerType.OFFLINE -> Page.OFFLINE
        else -> throw IllegalArgumentException("ContainerType $containerType is not supported for container detail screen")
    }.let { TitleBasedPageInfo(it, title) }

    /**
     * Category items report their own title as the franchise, and other items use the container
     * config title.
     */
    private fun getFranchise(containerConfig: ContainerConfig, itemInfo: ItemInfo): String = if (itemInfo.type == EntityType.CATEGORY) {
        itemInfo.title
    } else {
        containerConfig.title
    }
}
