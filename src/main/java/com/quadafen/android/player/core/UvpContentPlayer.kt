/*
 * Plays one prepared item at a time through UVPAPIWrapper. It subscribes its handlers to the
 * library once, on the first load. A single event handler forwards library events to the
 * PlaybackEvents object of the current item, so events that arrive after clear are dropped. Each
 * load first clears the previous item, then announces the new one to the delegates, and only then
 * hands the resource to the library. The delegates are reached through a RegisteringRepeater on
 * the control thread.
 */
package com.quadafen.android.player.core

import android.content.Context
import android.view.View
import com.galsavio.android.uvp.player.dao.ResourceConfiguration
import com.galsavio.android.uvp.player.dao.UVPEvent
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface
import com.melvezo.android.R
import com.melvezo.android.player.core.UVPAPIWrapper
import com.melvezo.android.player.delegates.ErrorEventHandler
import com.melvezo.android.player.delegates.LoadingEventHandler
import com.melvezo.android.player.delegates.TracksHandler
import com.quadafen.android.player.SpinnerController
import com.quadafen.android.player.VMNPreparedContentItem
import com.quadafen.android.player.VideoPlaybackTarget
import com.quadafen.android.player.api.ContentPlayer
import com.quadafen.android.player.api.PreparedContentItem
import com.quadafen.android.player.api.VMNPlayerDelegate
import com.quadafen.android.player.model.PlayheadChangeType
import com.quadafen.android.player.model.PlayheadInterval
import com.quadafen.android.player.model.PlayheadPosition
import com.quadafen.android.player.tracks.Track
import com.quadafen.concurrent.StickySignal
import com.quadafen.functional.Consumer
import com.quadafen.functional.Optional
import com.quadafen.mgmt.RegisteringRepeater
import com.quadafen.util.ErrorCode
import com.quadafen.util.ErrorHandler
import com.quadafen.util.PlayerException
import com.quadafen.util.PropertyProvider
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * The content player of the legacy engine, playing through the UVP library (one UVPAPI player id
 * per content player). It maps the library's events to the delegates: load and start of the item,
 * play, pause, progress and end; loading events drive the spinner, error events go to the stream
 * error handler, and track events fill the available tracks.
 */
class UvpContentPlayer @JvmOverloads constructor(
    private val appContext: Context,
    private val spinnerController: SpinnerController,
    private val offScreenRender: Boolean,
    controlThread: Executor,
    private val streamErrors: ErrorHandler,
    private val uvpApiWrapper: UVPAPIWrapper = UVPAPIWrapper()
) : ContentPlayer {

    /**
     * When a registered delegate throws, the exception is reported to streamErrors as a non-fatal
     * GENERAL_ERROR instead of propagating to the caller.
     */
    private val repeater = RegisteringRepeater(VMNPlayerDelegate::class.java, controlThread,
        Consumer<Exception> { e -> streamErrors.fail(PlayerException.make(ErrorCode.GENERAL_ERROR, e, PropertyProvider.EMPTY)
            .addMessage("Failure in content player delegate").setLevel(PlayerException.Level.NONFATAL)) })
    /**
     * The tracks handler turns string resource ids into text through the application context.
     */
    private val tracksHandler = TracksHandler(uvpApiWrapper) { appContext.getString(it) }
    /**
     * The loading spinner is keyed by the player itself. This is separate from the per-item key
     * that load shows and the start event hides.
     */
    private val loadingHandler = LoadingEventHandler {
        if (it == LoadingEventHandler.LoadingState.SHOWN) spinnerController.show(this) else spinnerController.hide(this)
    }
    /**
     * An error event goes both to the stream error handler and to the delegates. In
     * VMNPlayerBuilder, one of those delegates shows the error slate when the error is critical.
     */
    private val errorHandler = ErrorEventHandler {
        streamErrors.fail(it)
        repeater.get().didEncounterError(it)
    }
    private var surface: View? = null
    /** A new surface of the view becomes the player's inline rendering target. */
    private val surfaceConsumer = Consumer<View> {
        // The surface is kept even when rendering off screen, but only an inline player (with a
        // non-null view) attaches to it, and load passes it to the resource.
        surface = it
        if (it != null && !offScreenRender) {
            uvpApiWrapper.createInlinePlayer(it)
        }
    }
    /**
     * current is null whenever nothing is loaded. subscribed makes sure the library handlers are
     * added only once over the player's life.
     */
    private var current: PlaybackEvents? = null
    private var subscribed = false

    override fun load(item: VMNPreparedContentItem, data: PreparedContentItem.Data, start: PlayheadPosition, playWhenReady: Boolean) {
        // Clearing first means the previous item's delegates hear end and unload before they hear
        // didLoadContentItem for the new item.
        clear()
        if (!subscribed) {
            uvpApiWrapper.subscribeToEvents(tracksHandler)
            uvpApiWrapper.subscribeToEvents(loadingHandler)
            uvpApiWrapper.subscribeToEvents(errorHandler)
            uvpApiWrapper.subscribeToEvents(EventHandlerInterface { event -> current?.onEvent(event) })
            subscribed = true
        }
        val resource: ResourceConfiguration = item.prepareStream(data.contentItem, start)
        resource.setMetadata(ResourceConfiguration.AUTO_PLAY, playWhenReady)
        if (!offScreenRender) {
            resource.videoSurface = surface
        }
        // The spinner shown here, keyed by this item's events, hides on the first content start or
        // on clear.
        val events = PlaybackEvents(data, start)
        current = events
        spinnerController.show(events)
        // Delegates learn of the item before any library event can arrive. This matters because
        // VMNPlayerBuilder records the current data in didLoadContentItem.
        repeater.get().didLoadContentItem(data, start)
        // the start position goes with the resource (prepareStream): a seek right after this
        // would reach the library before it knows the duration, which clips the seek to the start
        uvpApiWrapper.playResources(resource)
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) uvpApiWrapper.play() else uvpApiWrapper.pause()
    }

    /**
     * True only while the library is both playing and set to auto-play.
     */
    override fun willPlayWhenReady(): Boolean = uvpApiWrapper.isPlaying && uvpApiWrapper.isAutoPlay

    override fun seekTo(positionMillis: Long) = uvpApiWrapper.seekTo(positionMillis)

    override fun getPositionMillis(): Long = uvpApiWrapper.playerPosition

    override fun openAdClickThrough(activity: android.app.Activity) = uvpApiWrapper.openAdClickThrough(activity)

    override fun setView(view: Optional<View>) {
        // Surfaces from the view's video target arrive through surfaceConsumer. When the view is
        // present the background call takes no argument; when it is absent, setBackground(true) is
        // called.
        view.with {
            (it.findViewById<View>(R.id.video_player) as? VideoPlaybackTarget)
                ?.viewAvailableSignal?.notify(true, surfaceConsumer)
            uvpApiWrapper.setBackground()
        }.orElseDo { uvpApiWrapper.setBackground(true) }
    }

    override fun getAvailableTracksSignal(): StickySignal<Map<Track.Type, List<Track>>> = tracksHandler.availableTracksSignal

    override fun registerDelegate(delegate: VMNPlayerDelegate) = repeater.registerDelegate(delegate)

    override fun unregisterDelegate(delegate: VMNPlayerDelegate) = repeater.unregisterDelegate(delegate)

    /** Ends what plays: the delegates hear the item end (not complete) and unload. */
    override fun clear() {
        // current is nulled first, so this body runs once per loaded item. A clear with nothing
        // loaded doesn't destroy the library player.
        current?.let {
            current = null
            spinnerController.hide(it)
            it.unload(false)
            uvpApiWrapper.destroy()
        }
    }

    /**
     * The library is unloaded only after the item has been cleared, so the delegates still hear
     * end and unload.
     */
    override fun close() {
        clear()
        uvpApiWrapper.unload()
    }

    /** The events of one loaded item. */
    private inner class PlaybackEvents(private val data: PreparedContentItem.Data, start: PlayheadPosition) {
        /**
         * Progress intervals start at the load position. For example, a first progress event at
         * 10,500 ms after a start at 10,000 ms reports the interval 10,000→10,500 as Advanced.
         */
        private var lastPosition: PlayheadPosition = start
        private var started = false
        private var ended = false

        fun onEvent(event: UVPEvent) {
            val delegate = repeater.get()
            when (event.type) {
                UVPEvent.EVENT_CONTENT -> when (event.subType) {
                    // Only the first start event hides the spinner and tells the delegates. Any
                    // start events after that are ignored.
                    UVPEvent.EVENT_SUB_START -> if (!started) {
                        started = true
                        spinnerController.hide(this)
                        delegate.didStartContentItem(data)
                    }
                    // A natural end is reported as complete. An end caused by clear passes false.
                    UVPEvent.EVENT_SUB_END -> unload(true)
                }
                UVPEvent.EVENT_PLAYER -> when (event.subType) {
                    UVPEvent.EVENT_SUB_PLAY -> delegate.didPlay(data, lastPosition)
                    UVPEvent.EVENT_SUB_PAUSE, UVPEvent.EVENT_SUB_STOP -> delegate.didStop(data, lastPosition)
                }
                // Progress values that are not Long are ignored.
                UVPEvent.EVENT_PROGRESS -> (event.value as? Long)?.let { millis ->
                    val position = PlayheadPosition.absolutePosition(millis, TimeUnit.MILLISECONDS)
                    delegate.didProgress(data, PlayheadInterval.interval(lastPosition, position, PlayheadChangeType.Advanced))
                    lastPosition = position
                }
            }
        }

        fun unload(complete: Boolean) {
            // ended makes end-and-unload happen once. A clear after a natural end therefore does
            // not report a second, incomplete end.
            if (ended) return
            ended = true
            val delegate = repeater.get()
            delegate.didEndContentItem(data, complete)
            delegate.didUnloadContentItem(data)
        }
    }
}
