/*
 * Runs a video player screen. It waits for the advert-id download, optionally passes the stream of
 * video items through the paywall, and turns each item into a last-watched content session that is
 * played on the main thread, while title, subtitle, visibility flags and one-shot events reach the
 * view as LiveData. The stream writes the shared currentVideo field, and playhead saving,
 * reporting, seek buttons and cast handling read it. The field is cleared when the stream
 * completes. A position restored from instance state is used for the next session lookup and then
 * reset, and playhead saves follow the player's state callbacks because the instance registers
 * itself as the listener.
 */
package com.ralleria.android.neutron.player

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.combineLatest
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.commons.player.advertisingid.DownloadAndStoreAdvertIdUseCase
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.chromecast.NeutronCastEvent
import com.ralleria.android.neutron.modulesapi.chromecast.NeutronCastEventsBus
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.player.state.VideoState
import com.ralleria.android.neutron.modulesapi.player.state.VideoStateListener
import com.ralleria.android.neutron.modulesapi.resumewatching.PlayheadSaver
import com.ralleria.android.neutron.player.internal.reporting.VideoReporter
import com.ralleria.android.neutron.player.mediator.Player
import com.ralleria.android.neutron.player.mediator.config.PlayerFlavorRemoteConfig
import com.ralleria.android.neutron.player.paywall.PaywallResolver
import com.ralleria.android.neutron.player.playhead.GetLastWatchedSessionUseCase
import com.ralleria.android.neutron.player.ui.SeekBarProgress
import com.ralleria.android.neutron.player.ui.VideoPlayerView
import com.quadafen.android.player.model.VMNContentSession
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import timber.log.Timber

class VideoViewModel(
    private val player: Player,
    videoObservable: Observable<VideoItem>,
    connectivityManager: NeutronConnectivityManager?,
    private val paywallResolver: PaywallResolver?,
    private val authCheckInfoRepository: AuthCheckInfoRepository,
    private val neutronCastEventBus: NeutronCastEventsBus,
    private val playheadSaver: PlayheadSaver,
    private val getLastWatchedSessionUseCase: GetLastWatchedSessionUseCase,
    private val reporter: VideoReporter,
    playerFlavorConfig: PlayerFlavorConfig,
    playerRemoteFeaturesConfig: PlayerFlavorRemoteConfig,
    private val downloadAndStoreAdvertIdUseCase: DownloadAndStoreAdvertIdUseCase,
) : ViewModel(), VideoStateListener {

    private val _title = MutableLiveData("")
    val title: LiveData<String> = _title
    private val _subtitle = MutableLiveData("")
    val subtitle: LiveData<String> = _subtitle

    val ffRwTimeLeapInSeconds: String = playerFlavorConfig.ffRwTimeLeapInSeconds.toString()
    val adIndicatorVisible: Boolean = playerFlavorConfig.adsConfig.adIndicatorVisible
    /**
     * Both the ad countdown and the learn-more background are shown only while the Moat flag is
     * off.
     */
    val adCountDownVisible: Boolean = !playerRemoteFeaturesConfig.isMoatEnabled
    val learnMoreBackgroundVisible: Boolean = !playerRemoteFeaturesConfig.isMoatEnabled

    val metadataVisible: LiveData<Boolean> = player.isAdPlaying.map { !it }
    val isAd: LiveData<Boolean> = player.isAdPlaying
    /**
     * Null inputs are tolerated: captions must be exactly true, while a null ad state counts as
     * not playing, so the indicator can show before the ad state is known.
     */
    val captionsIndicatorVisible =
        combineLatest(
            player.isAdPlaying,
            player.captionsAvailable,
        ) { isAdPlaying, captionsAvailable ->
            captionsAvailable == true && isAdPlaying != true
        }

    val errorEvent = SingleLiveEvent<Void>()
    val finishedEvent = SingleLiveEvent<Void>()
    val backButtonClicked = SingleLiveEvent<Void>()
    val paywallEvent = paywallResolver?.paywallEvent

    /**
     * Completed when the content-session stream completes; its subscriber clears currentVideo and
     * fires finishedEvent.
     */
    private val videoObservableCompleteSubject = CompletableSubject.create()
    private val disposables = CompositeDisposable()

    private var currentVideo: VideoItem? = null
    /**
     * Milliseconds restored from instance state, handed to the session lookup and then reset after
     * a session plays. For example, after restoring 42000 the first item is looked up with 42000
     * and the next with 0.
     */
    private var savedPlayingPosition = 0L

    private val _currentTimeTranslationX = MutableLiveData(0)
    val currentTimeTranslationX: LiveData<Int> = _currentTimeTranslationX

    fun getPlayer() = player

    fun getCurrentVideo() = currentVideo

    fun setCurrentVideo(currentVideo: VideoItem?) {
        this.currentVideo = currentVideo
    }

    val progressListener = object : SeekBarProgress {
        override fun onProgress(positionInPixels: Int) {
            updateProgress(positionInPixels)
        }
    }

    init {
        player.addVideoStateListener(this)

        // No video item is taken until the advert-id download completes; if the download fails,
        // the whole chain errors and errorEvent fires.
        var observable: Observable<VideoItem> = downloadAndStoreAdvertIdUseCase.execute()
            .andThen(videoObservable)

        if (paywallResolver != null) {
            observable = observable.compose(
                ObservableTransformer<VideoItem, VideoItem> { paywallResolver.bindPaywall(it) }
            )
        }

        // currentVideo is set here, before the session lookup, so updatePlayer in onNext finds the
        // item to play and reporting has a target.
        observable = observable.doOnNext { videoItem ->
            currentVideo = videoItem
            neutronCastEventBus.send(NeutronCastEvent.NeutronCastPlayerVideoUpdated(videoItem))
        }

        // The lookup runs on the io scheduler, and results come back on the main thread because
        // updatePlayer sets LiveData values directly.
        val contentSessions: Observable<VMNContentSession> =
            observable.flatMapSingle { getLastWatchedSessionUseCase.execute(it, savedPlayingPosition) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Any error ends the whole chain, so no later item is played after errorEvent fires.
        disposables += contentSessions.subscribeBy(
            onError = {
                Timber.e(it)
                errorEvent.call()
            },
            onComplete = {
                videoObservableCompleteSubject.onComplete()
            },
            onNext = {
                updatePlayer(it)
                savedPlayingPosition = 0
                currentVideo?.let { reporter.onContentViewChange(it) }
            },
        )

        // The last observeOn decides the thread, so the clear and the event run on the main
        // thread.
        disposables += videoObservableCompleteSubject
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                currentVideo = null
                finishedEvent.call()
            }

        disposables += neutronCastEventBus.asObservable().subscribe(this::onNeutronCastEvent)

        // skipWhile drops connected updates until the first disconnect. From then on, every change
        // sets playWhenReady, so losing the network pauses playback and reconnecting resumes it.
        if (connectivityManager != null) {
            disposables += connectivityManager.connectivityChanges
                .skipWhile { it.isConnected }
                .subscribe { player.setPlayWhenReady(it.isConnected) }
        }
    }

    /**
     * Disposing the subscriptions stops the video, cast and connectivity streams before the
     * playhead saver is destroyed.
     */
    override fun onCleared() {
        disposables.clear()
        playheadSaver.onDestroy()
    }

    /**
     * Nothing is saved without a current video; LOADING is saved like PLAYING, and any other state
     * is ignored.
     */
    override fun onStateChanged(state: VideoState) {
        val video = currentVideo ?: return
        when (state) {
            VideoState.PLAYING -> playheadSaver.saveOnPlay(video)
            VideoState.PAUSED -> playheadSaver.saveOnPause(video)
            VideoState.FINISHED -> playheadSaver.saveOnFinish(video)
            VideoState.LOADING -> playheadSaver.saveOnPlay(video)
            else -> {}
        }
    }

    /**
     * Progress ticks are turned into playhead saves for the video currently set.
     */
    override fun onProgress() {
        val video = currentVideo ?: return
        playheadSaver.saveOnProgress(video)
    }

    fun pauseCastPlayer() {
        // Sending the NONE item as the updated video tells cast listeners there is nothing to
        // play.
        neutronCastEventBus.send(NeutronCastEvent.NeutronCastPlayerVideoUpdated(VideoItem.NONE))
    }

    fun onSaveInstanceState(outState: Bundle) {
        // A null player position is stored as 0.
        outState.putLong(SAVED_PLAYING_POSITION, player.currentPositionMillis ?: 0)
    }

    fun onRestoreInstanceState(state: Bundle) {
        // A missing key yields 0, which the session lookup gets as the starting position.
        savedPlayingPosition = state.getLong(SAVED_PLAYING_POSITION)
    }

    fun initPlayer(videoPlayerView: VideoPlayerView, restored: Boolean) {
        player.init(videoPlayerView, restored)
    }

    fun onBackButtonClicked() {
        backButtonClicked.call()
    }

    fun onFFVideoButtonClicked() {
        // The click is reported only when a video is set, but the step is always sent to the
        // player.
        currentVideo?.let { reporter.onFastForwardClicked(it) }
        player.forwardStepOnCurrentVideo()
    }

    fun onRWVideoButtonClicked() {
        currentVideo?.let { reporter.onRewindClicked(it) }
        player.rewindStepOnCurrentVideo()
    }

    fun onPaywallResult() {
        // Only an Authorized result lets the paywall pass; any other value, including null, closes
        // the screen.
        if (authCheckInfoRepository.latestAuthCheckInfo is AuthCheckInfo.Authorized) {
            paywallResolver?.handlePaywallPassed()
        } else {
            finishedEvent.call()
        }
    }

    /**
     * Seek-bar pixel positions are ignored while no video is set.
     */
    private fun updateProgress(positionInPixels: Int) {
        currentVideo?.let {
            _currentTimeTranslationX.value = positionInPixels
        }
    }

    private fun updatePlayer(contentSession: VMNContentSession) {
        currentVideo?.let {
            player.play(it, contentSession)
            _title.value = it.title
            _subtitle.value = it.subtitle
        }
    }

    private fun onNeutronCastEvent(neutronCastEvent: NeutronCastEvent) {
        // Connecting a cast device saves the playhead and closes this screen, but only if a video
        // is set.
        if (neutronCastEvent is NeutronCastEvent.NeutronCastPlayerConnected) {
            currentVideo?.let {
                playheadSaver.saveOnCastEvent(it)
                finishedEvent.call()
            }
        }
    }

    fun onViewVisible() {
        // The advert-id download runs again on every call; errors are only logged, and the
        // subscription is tied to disposables so onCleared cancels it.
        disposables += downloadAndStoreAdvertIdUseCase.execute().subscribeBy(onError = { Timber.e(it) })
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onRestoreInstanceState.
         */
        private const val SAVED_PLAYING_POSITION = "saved_playing_position"
    }
}
