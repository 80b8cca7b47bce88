/*
 * Mediates between an injected video player and a VideoPlayerView for one activity, and follows
 * the host lifecycle to attach the view, pause, detach and close. init must run before anything
 * else: it stores the view and the restored flag, registers listeners on the state dispatcher,
 * turns on player logs in debug builds and registers the delegates. play then takes audio focus,
 * records the attempt, clears the player, dispatches LOADING and loads the session. The seek
 * helpers convert the player's raw position to a TimePosition, shift it, clip it and write it
 * back.
 */
package com.ralleria.android.neutron.player.mediator

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.modulesapi.audio.AudioManagerWrapper
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.player.state.VideoState
import com.ralleria.android.neutron.modulesapi.player.state.VideoStateDispatcher
import com.ralleria.android.neutron.modulesapi.player.state.VideoStateListener
import com.ralleria.android.neutron.modulesapi.resumewatching.CurrentPlayheadPositionProvider
import com.ralleria.android.neutron.player.mediator.accessibility.AccessibilityClosedCaptionsStateTracker
import com.ralleria.android.neutron.player.mediator.accessibility.AccessibilityClosedCaptionsStateTrackerFactory
import com.ralleria.android.neutron.player.mediator.accessibility.AccessibilityVideoStateTracker
import com.ralleria.android.neutron.player.mediator.accessibility.PlayerResourceIdProvider
import com.ralleria.android.neutron.player.mediator.delegate.ClosedCaptionsAvailabilityDelegate
import com.ralleria.android.neutron.player.mediator.delegate.ClosedCaptionsEventTracker
import com.ralleria.android.neutron.player.mediator.delegate.ErrorStateTracker
import com.ralleria.android.neutron.player.mediator.delegate.PlayerAdsDelegate
import com.ralleria.android.neutron.player.mediator.delegate.PlayerDelegates
import com.ralleria.android.neutron.player.mediator.delegate.PlayerEventTracker
import com.ralleria.android.neutron.player.mediator.delegate.ScreenOnTracker
import com.ralleria.android.neutron.player.mediator.delegate.VideoPlaybackAttemptDelegate
import com.ralleria.android.neutron.player.mediator.delegate.state.ClosedCaptionState
import com.ralleria.android.neutron.player.mediator.utils.PlayheadPositionUtils
import com.ralleria.android.neutron.player.mediator.wrapper.PlayerLogWrapper
import com.ralleria.android.neutron.player.ui.VideoPlayerView
import com.quadafen.android.player.api.VMNVideoPlayer
import com.quadafen.android.player.model.VMNContentSession
import com.quadafen.functional.Optional
import com.quadafen.playplex.dagger.scope.ActivityScope
import com.quadafen.playplex.player.commons.authbridge.MediaTokenContentHolder
import com.quadafen.playplex.player.commons.delegates.TimeTrackerDelegate
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.utils.getOrNull
import com.quadafen.playplex.utils.unsafeLazy
import com.quadafen.util.time.TimePosition
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@ActivityScope
class Player @Inject constructor(
    private val stateDispatcher: VideoStateDispatcher,
    private val screenOnTracker: ScreenOnTracker,
    private val closedCaptionsStateTrackerFactory: AccessibilityClosedCaptionsStateTrackerFactory,
    private val captionsAvailabilityDelegate: ClosedCaptionsAvailabilityDelegate,
    private val delegates: PlayerDelegates,
    private val timeTrackerDelegate: TimeTrackerDelegate,
    private val errorStateTrackers: Set<@JvmSuppressWildcards ErrorStateTracker>,
    private val playerAdsDelegate: PlayerAdsDelegate,
    private val mediaTokenContentHolder: MediaTokenContentHolder,
    private val videoPlaybackAttemptDelegate: VideoPlaybackAttemptDelegate,
    private val videoPlayer: VMNVideoPlayer,
    private val tracker: Tracker,
    private val playerLog: PlayerLogWrapper,
    private val appLocalConfig: AppLocalConfig,
    private val playheadPositionUtils: PlayheadPositionUtils,
    private val playerFlavorConfig: PlayerFlavorConfig,
    private val audioManagerWrapper: AudioManagerWrapper
) : DefaultLifecycleObserver, CurrentPlayheadPositionProvider {

    /**
     * Set only by init; when true, play loads the session but leaves playWhenReady false.
     */
    private var isRestored: Boolean = false

    /**
     * lateinit: calling onStart, play or the lazy caption tracker before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: VideoPlayerView
    /**
     * Built on first read from the view's caption controls; that first read happens in
     * initDelegates, after init has stored the view.
     */
    private val accessibilityClosedCaptionsStateTracker: AccessibilityClosedCaptionsStateTracker by unsafeLazy {
        closedCaptionsStateTrackerFactory.create(view.closedCaptionsControls)
    }

    /**
     * Both are read from their delegates at construction, so observers can subscribe before init.
     */
    val isAdPlaying: LiveData<Boolean> = playerAdsDelegate.isAdPlaying()
    val captionsAvailable: LiveData<Boolean> = captionsAvailabilityDelegate.captionsAvailable

    /**
     * Recomputed on every read; the value itself is never null here even though the interface
     * allows it.
     */
    override val currentPositionMillis: Long?
        get() = calculateCurrentPositionMillis()

    /**
     * Null when there is no current item or it has no expected duration; otherwise, for example,
     * 90 seconds becomes 90000 ms.
     */
    override val durationInMillis: Long?
        get() = videoPlayer.currentContentItem.getOrNull()
            ?.expectedDurationInSeconds
            ?.getOrNull()
            ?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }

    val totalTimeWatchedMillis: Long
        get() = timeTrackerDelegate.getTotalTimeWatched()

    /**
     * Null when the player's playbackState Optional is empty.
     */
    val contentSession: VMNContentSession?
        get() = videoPlayer.playbackState.getOrNull()

    /**
     * Releases audio focus and sets playWhenReady to false, but leaves the loaded session in the
     * player.
     */
    override fun onPause(owner: LifecycleOwner) {
        audioManagerWrapper.releaseAudioFocus()
        setPlayWhenReady(false)
        super.onPause(owner)
    }

    /**
     * Detaches the output with an empty Optional; onStart attaches view.container again, so the
     * pair follows the activity's visible span.
     */
    override fun onStop(owner: LifecycleOwner) {
        videoPlayer.setView(Optional.empty())
    }

    /**
     * Resets the time tracker along with closing the player, so watched time does not carry into a
     * later instance.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        videoPlayer.close()
        timeTrackerDelegate.reset()
    }

    override fun onStart(owner: LifecycleOwner) {
        videoPlayer.setView(Optional.of(view.container))
    }

    /**
     * The view must be assigned first, because initDispatcher reads its play/pause controls and
     * initDelegates triggers the lazy caption tracker.
     */
    fun init(videoPlayerView: VideoPlayerView, restored: Boolean) {
        view = videoPlayerView
        isRestored = restored
        initDispatcher()
        setPlayerDebug()
        initDelegates()
    }

    /**
     * Audio focus, the playback attempt, the media token content and the time tracker are all
     * updated before the player is cleared and the new session is loaded.
     */
    fun play(videoItem: VideoItem, session: VMNContentSession) {
        audioManagerWrapper.gainAudioFocus()
        videoPlaybackAttemptDelegate.onAttemptedToPlay(videoItem)
        mediaTokenContentHolder.setContent(videoItem)
        timeTrackerDelegate.willLoadVideo()

        videoPlayer.clear()

        // LOADING reaches the state listeners and the caption tracker before loadSession, so any
        // state the player reports afterwards follows it.
        stateDispatcher.onStateChanged(VideoState.LOADING)
        accessibilityClosedCaptionsStateTracker.onStateChanged(ClosedCaptionState.LOADING)

        // A restored screen must not start playback on its own.
        setPlayWhenReady(!isRestored)
        videoPlayer.loadSession(session)
    }

    /**
     * Passed straight to the player; play, onPause and external callers all go through here.
     */
    fun setPlayWhenReady(playWhenReady: Boolean) {
        videoPlayer.setPlayWhenReady(playWhenReady)
    }

    /**
     * The step is ffRwTimeLeapInSeconds from the flavor config, applied forward or back through
     * changePlayheadPosition.
     */
    fun forwardStepOnCurrentVideo() {
        changePlayheadPosition { it.plus(playerFlavorConfig.ffRwTimeLeapInSeconds, TimeUnit.SECONDS) }
    }

    fun rewindStepOnCurrentVideo() {
        changePlayheadPosition { it.minus(playerFlavorConfig.ffRwTimeLeapInSeconds, TimeUnit.SECONDS) }
    }

    /**
     * Does nothing when there is no current item. Otherwise, for example, a 10 s rewind from 5 s
     * yields -5 s, which goes through clipTimePositionToContentBoundaries before it is converted
     * back to a raw player position.
     */
    private fun changePlayheadPosition(operation: (TimePosition) -> TimePosition) {
        videoPlayer.currentContentItem.getOrNull()?.let { item ->
            val currentPosition: TimePosition = playheadPositionUtils.toTimePosition(videoPlayer.position, item)

            val newPosition = operation(currentPosition)

            val sanitizedPosition = playheadPositionUtils.clipTimePositionToContentBoundaries(newPosition, item)

            videoPlayer.position = playheadPositionUtils.fromTimePosition(sanitizedPosition, item)
        }
    }

    /**
     * Registers the play/pause accessibility tracker, each error tracker, then the screen-on
     * tracker; all receive the dispatcher's state changes.
     */
    private fun initDispatcher() {
        val playPauseAccessibilityTracker = AccessibilityVideoStateTracker(
            view.playPauseControls,
            PlayerResourceIdProvider.PLAY_PAUSE_RESOURCE_ID_PROVIDER
        )

        with(stateDispatcher) {
            addListener(playPauseAccessibilityTracker)
            errorStateTrackers.forEach { addListener(it) }
            addListener(screenOnTracker)
        }
    }

    /**
     * Error trackers are registered here as delegates too, so each one is both a state listener
     * and a delegate. The event and caption trackers are new instances on every call.
     */
    private fun initDelegates() {
        with(delegates) {
            errorStateTrackers.forEach(::registerDelegate)
            registerDelegate(PlayerEventTracker(stateDispatcher, tracker))
            registerDelegate(timeTrackerDelegate)
            registerDelegate(ClosedCaptionsEventTracker(accessibilityClosedCaptionsStateTracker))
            registerDelegate(captionsAvailabilityDelegate)
            registerDelegate(playerAdsDelegate)
        }
    }

    /**
     * Logging is enabled only when the local config reports a debug build, and it is given the
     * whole delegates container.
     */
    private fun setPlayerDebug() {
        if (appLocalConfig.isDebug()) {
            playerLog.enableLogs(delegates)
        }
    }

    /**
     * The time tracker derives the position from the current item (possibly null) and the player's
     * raw position.
     */
    private fun calculateCurrentPositionMillis(): Long {
        return timeTrackerDelegate.calculateCurrentPositionMillis(
            videoPlayer.currentContentItem.getOrNull(),
            videoPlayer.position
        )
    }

    /**
     * Lets outside code join the same dispatcher that init filled with the accessibility, error
     * and screen-on listeners.
     */
    fun addVideoStateListener(videoStateListener: VideoStateListener) {
        stateDispatcher.addListener(videoStateListener)
    }
}
