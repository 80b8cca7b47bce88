/*
 * Hosts the full-screen video player screen: it reads its launch Argument, binds the layout and
 * several view stubs to injected view models, and starts the player. onCreate runs a fixed order:
 * page-view listening, the secure-window flag, content view and stub inflation, view model restore
 * and player start, then cast setup. Later lifecycle callbacks (start, resume, pause, save state,
 * back, activity result) are forwarded to videoViewModel and the cast helpers. Argument is the
 * parcelable input, with three variants that share an optional sign-in result.
 */
package com.ralleria.android.neutron.player

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProviders
import com.sybenia.shared.android.ktx.adjustSystemUIVisibilityForFullScreen
import com.sybenia.shared.livedata.observe
import com.sybenia.shared.livedata.observeEmptyEvent
import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.commons.navigation.ParentIntentNavigationController
import com.ralleria.android.neutron.commons.ui.BaseNeutronActivity
import com.ralleria.android.neutron.commons.ui.ToastDisplaySignal
import com.ralleria.android.neutron.commons.utils.ActivityCreator
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.chromecast.CastButtonInitializer
import com.ralleria.android.neutron.modulesapi.chromecast.CastConstantProvider
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig
import com.ralleria.android.neutron.modulesapi.player.error.ErrorSlateViewModel
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.RatedItem
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel
import com.ralleria.android.neutron.player.commons.delegate.PlayerEvent
import com.ralleria.android.neutron.player.dagger.VideoViewModelScopeHolder
import com.ralleria.android.neutron.player.databinding.ActivityVideoBinding
import com.ralleria.android.neutron.player.internal.navigation.VideoNavigationController
import com.ralleria.android.neutron.player.internal.reporting.VideoReporter
import com.ralleria.android.neutron.player.ui.VideoPlayerViewHolder
import com.quadafen.android.player.controls.interaction.MediaControlsTriggerRelativeLayout
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.playplex.utils.delegates.viewbinding.findOptionalView
import com.quadafen.playplex.utils.delegates.viewbinding.namedUnsafeLazy
import com.quadafen.playplex.utils.unsafeLazy
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.parcel.Parcelize
import timber.log.Timber

@SuppressWarnings("Detekt.TooManyFunctions")
class VideoActivity : BaseNeutronActivity(), Injectable {

    /**
     * The companion's argument(this) reads the launch Argument from this activity; getArgument and
     * onCreate both go through it.
     */
    companion object : ActivityCreator<Argument>(VideoActivity::class)

    @Inject
    internal lateinit var parentIntentNavigationController: ParentIntentNavigationController
    @Inject
    lateinit var appLocalConfig: AppLocalConfig
    @Inject
    lateinit var playerFlavorConfig: PlayerFlavorConfig
    @Inject
    lateinit var videoViewModelScopeHolderFactory: VideoViewModelScopeHolder.Factory
    @Inject
    lateinit var reporter: VideoReporter

    /**
     * The scope holder supplies the factory for pageViewViewModel. It depends on a lateinit
     * injected factory, so it must not be read before injection has run.
     */
    private val videoViewModelScopeHolder: VideoViewModelScopeHolder by unsafeLazy {
        ViewModelProviders.of(
            this,
            videoViewModelScopeHolderFactory
        ).get(VideoViewModelScopeHolder::class.java)
    }

    @Inject
    internal lateinit var videoViewModel: VideoViewModel

    @Inject lateinit var assistedViewModelFactoryWrapper: AssistedViewModelFactoryWrapper<ContentRatingViewModel.Factory>
    @Inject lateinit var videoObservable: Observable<out RatedItem>
    @Inject lateinit var playerEventsObservable: Observable<PlayerEvent>

    /**
     * The Provider runs only when ViewModelProviders has no stored ContentRatingViewModel for this
     * activity. It passes the two injected observables to the assisted factory.
     */
    private val contentRatingViewModel: ContentRatingViewModel by unsafeLazy {
        ViewModelProviders.of(
            this,
            ViewModelFactory(Provider {
                assistedViewModelFactoryWrapper.factory.create(videoObservable, playerEventsObservable)
            })
        ).get(ContentRatingViewModel::class.java)
    }

    @Inject internal lateinit var castButtonInitializer: CastButtonInitializer
    @Inject lateinit var pageNameProvider: CastConstantProvider
    /**
     * Nullable because the layout may lack the stub; initCast does nothing when it is null.
     */
    private val mediaRouteButtonStub: ViewStub? by namedUnsafeLazy { _, viewPropertyName ->
        findOptionalView(viewPropertyName, ViewStub::class.java, R.id.media_route_button_stub)
    }

    @Inject internal lateinit var navigationController: VideoNavigationController

    /**
     * Maps binding variable ids to values that are pushed into every stub inflated by
     * setupViewStub. An id the inflated layout does not declare is logged and skipped.
     */
    @Inject internal lateinit var optionalBindingItems: HashMap<Int, @JvmSuppressWildcards Any>

    /**
     * Nullable, so the sign-in forwarding in onCreate is skipped when nothing is injected.
     */
    @JvmField
    @Inject var successfulSignInViewModel: SuccessfulAuthMessageViewModel? = null

    @Inject internal lateinit var errorSlateViewModel: ErrorSlateViewModel

    /**
     * Bound into the layout through toastDisplaySignal; onCreate sets it once when the argument
     * carries a sign-in result.
     */
    private val showSuccessfulSignInToastEvent = SingleLiveEvent<ToastDisplaySignal>()
    private val pageViewViewModel: VideoPageViewViewModel by unsafeLazy {
        ViewModelProviders.of(
            this,
            videoViewModelScopeHolder.videoPageViewViewModelFactory
        )
            .get(VideoPageViewViewModel::class.java)
    }

    /**
     * setupContentView must run before setupViewModel and initCast, because both look up views
     * that exist only after the layout is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageViewViewModel.listenForPageView(this)
        setupScreenSecurityPolicy()
        setupContentView()
        setupViewModel(savedInstanceState)
        initCast()

        observeEmptyEvent(videoViewModel.errorEvent) { showError() }
        observe(videoViewModel.isAd) { isAd ->
            castButtonInitializer.changeIsAdPlayingStatus(isAd)
        }

        // Example: a VideoItemArgument built with its default successfulSignIn of null skips both
        // the view model call and the toast.
        if (Companion.argument(this).successfulSignIn != null) {
            successfulSignInViewModel?.onSuccessfulSignInReceived(Companion.argument(this).successfulSignIn)
            showSuccessfulSignInToastEvent.value = ToastDisplaySignal
        }
    }

    private fun setupScreenSecurityPolicy() {
        if (appLocalConfig.isProduction()) {
            // FLAG_SECURE stops screenshots and keeps the window out of screen recording, but only
            // in production builds.
            this.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    private fun setupContentView() {
        val binding: ActivityVideoBinding = DataBindingUtil.setContentView(this, R.layout.activity_video)
        binding.toastDisplaySignal = this.showSuccessfulSignInToastEvent
        binding.toastViewModelBindingId = BR.viewModel
        binding.viewModel = videoViewModel
        binding.lifecycleOwner = this
        // Registering the player as a lifecycle observer lets it follow this activity's lifecycle
        // events.
        lifecycle.addObserver(videoViewModel.getPlayer() as LifecycleObserver)

        // The layout must be assigned before setupViewStub inflates this stub; ViewStub.inflate
        // throws when no layout resource is set.
        findViewById<ViewStub>(R.id.video_media_controls_frame).apply {
            layoutResource = R.layout.video_media_controls
        }
        // Each stub can be inflated only once, because inflation removes the stub from its parent;
        // this is the only place these two are inflated.
        setupViewStub(findViewById(R.id.video_media_controls_frame))
        setupViewStub(findViewById(R.id.video_error_slate))
        inflateAndSetupLoadingBackButton()
    }

    private fun setupViewStub(viewStub: ViewStub) {
        // bind returns null when the inflated view is not a data-binding layout, and then no
        // variables are set.
        DataBindingUtil.bind<ViewDataBinding>(viewStub.inflate())?.apply {
            optionalBindingItems.forEach { entry ->
                if (setVariable(entry.key, entry.value).not()) {
                    Timber.e("${entry.value} could not be attached to video layout")
                }
            }
            // Set after the map entries, so these two win if the map holds the same ids.
            setVariable(BR.viewModel, videoViewModel)
            setVariable(BR.contentRatingViewModel, contentRatingViewModel)

            // Only flavors that define an auth error binding id get errorSlateViewModel attached.
            playerFlavorConfig.authErrorViewModelBinding?.let { authErrorBinding ->
                setVariable(authErrorBinding, errorSlateViewModel)
            }

            // A lifecycle owner lets LiveData expressions in the stub layout update.
            lifecycleOwner = this@VideoActivity
        }
    }

    private fun inflateAndSetupLoadingBackButton() {
        val viewStub =
            findViewById<ViewStub>(R.id.video_loading_back_button)
        // Unlike setupViewStub, only the main view model is bound here, with no optional items or
        // lifecycle owner.
        DataBindingUtil.bind<ViewDataBinding>(viewStub.inflate())?.apply {

            setVariable(BR.viewModel, videoViewModel)
        }
    }

    private fun setupViewModel(savedInstanceState: Bundle?) {
        // The saved state is restored before initPlayer. The second initPlayer argument is true
        // only when the activity is being recreated.
        savedInstanceState?.let { videoViewModel.onRestoreInstanceState(it) }
        videoViewModel.initPlayer(
            VideoPlayerViewHolder(findViewById<MediaControlsTriggerRelativeLayout>(R.id.video_container)),
            savedInstanceState != null
        )
        navigationController.observe(videoViewModel, errorSlateViewModel)
        // The in-layout back button goes through onBackPressed, so it gets the same navigation,
        // reporting and orientation handling.
        observeEmptyEvent(videoViewModel.backButtonClicked) { onBackPressed() }
    }

    private fun initCast() {
        mediaRouteButtonStub?.apply {
            castButtonInitializer.initialize(this, lifecycle)
            castButtonInitializer.changeButtonColor(R.color.colorUI15)
        }
    }

    override fun onStart() {
        super.onStart()
        // Full-screen system UI and the view-visible signal are re-applied on every start, not
        // only the first.
        adjustSystemUIVisibilityForFullScreen()
        videoViewModel.onViewVisible()
    }

    override fun onResume() {
        super.onResume()
        // The cast page name is reset on each resume.
        pageNameProvider.pageName = CastConstantProvider.Page.VIDEO_PLAYER
    }

    override fun onPause() {
        // The cast player is paused before the superclass pause.
        videoViewModel.pauseCastPlayer()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the paywall screen
        if (requestCode == 19803) {
            this.videoViewModel.onPaywallResult()
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called; parentIntentNavigationController decides where to go,
        // then the current video is reported.
        parentIntentNavigationController.onBackPressed(this)
        reporter.onBackPressed(videoViewModel.getCurrentVideo())

        setOrientationToPortraitAsBugWorkaround()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        videoViewModel.onSaveInstanceState(outState)
    }

    private fun showError() {
        // The container is made visible and its text set to the generic unavailable message;
        // nothing here hides it again.
        findViewById<View>(R.id.error_slate_container).visibility = View.VISIBLE
        findViewById<TextView>(R.id.error_slate).text = getString(R.string.error_video_unavailable)
    }

    /**
     * Public accessor for the same launch argument that onCreate reads.
     */
    fun getArgument(): VideoActivity.Argument {
        return Companion.argument(this)
    }

    private fun setOrientationToPortraitAsBugWorkaround() {
        // Forces portrait orientation when leaving the player
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Parcelable so it can travel in the launching Intent. The three variants carry a video item,
     * a series item or a list of core models, and each defaults successfulSignIn to null.
     */
    sealed class Argument : Parcelable {
        abstract val successfulSignIn: SuccessfulSignIn?

        @Parcelize
        data class VideoItemArgument(val videoItem: VideoItem, override val successfulSignIn: SuccessfulSignIn? = null) : Argument()

        @Parcelize
        data class SeriesItemArgument(val seriesItem: SeriesItem, override val successfulSignIn: SuccessfulSignIn? = null) : Argument()

        @Parcelize
        data class CollectionArgument(val coreModels: List<CoreModel>, override val successfulSignIn: SuccessfulSignIn? = null) : Argument()
    }
}
