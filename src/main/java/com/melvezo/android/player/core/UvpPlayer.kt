/*
 * Adapts one UVPAPIWrapper player to the VMNVideoPlayer interface, turning positions, sessions,
 * views and play state into wrapper calls. Errors from ResourceFactory and ErrorEventHandler go
 * through handleError to the error slate. Loading events toggle the spinner, and track events
 * reach TracksHandler, whose signal is exposed to callers. The error slate, spinner and caption
 * layout exist only after setView receives a view, so critical errors and loading changes before
 * then show nothing. loadSession subscribes the handlers and starts the session's resources; close
 * destroys and unloads the player and closes the plugins.
 */
package com.melvezo.android.player.core

import android.app.Activity
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvezo.android.R
import com.melvezo.android.player.api.UvpPlayerContext
import com.melvezo.android.player.content.UvpContentItem
import com.melvezo.android.player.delegates.ErrorEventHandler
import com.melvezo.android.player.delegates.LoadingEventHandler
import com.melvezo.android.player.delegates.TracksHandler
import com.melvezo.android.player.delegates.UvpMuxEventHandler
import com.melvezo.android.player.manager.ResourceFactory
import com.melvezo.android.player.ui.DefaultErrorSlatePresenter
import com.melvezo.android.player.ui.ErrorSlatePresenter
import com.quadafen.android.concurrent.WeakHandler
import com.quadafen.android.player.api.VMNPlayerDelegate
import com.quadafen.android.player.api.VMNVideoPlayer
import com.quadafen.android.player.model.PlayheadPosition
import com.quadafen.android.player.model.VMNContentItem
import com.quadafen.android.player.model.VMNContentSession
import com.quadafen.android.player.plugin.PlayerPluginManager
import com.quadafen.android.player.plugin.VMNPlayerPlugin
import com.quadafen.android.player.tracks.Track
import com.quadafen.concurrent.StickySignal
import com.quadafen.functional.Optional
import com.quadafen.util.ErrorCode
import com.quadafen.util.PlayerException
import com.quadafen.util.PropertyProvider
import com.quadafen.util.time.TimePosition

import java.util.concurrent.TimeUnit

internal class UvpPlayer(private val uvpApiWrapper : UVPAPIWrapper,
                         private val playerContext: UvpPlayerContext) : VMNVideoPlayer {

    /**
     * Shared by ResourceFactory and ErrorEventHandler, so errors from building resources and from
     * player events both end in handleError.
     */
    private val errorHandler: (PlayerException) -> Unit = { handleError(it) }
    private var errorSlatePresenter : ErrorSlatePresenter? = null
    private var loadingSpinnerView : View? = null

    /**
     * The lambda turns a string resource id into text through the app context.
     */
    private val tracksHandler : TracksHandler = TracksHandler(uvpApiWrapper) { playerContext.appContext.getString(it) }
    private val resourceFactory = ResourceFactory(playerContext, errorHandler)
    private val pluginManager: PlayerPluginManager = playerContext.getPluginManager(this)
    private val errorEventHandler = ErrorEventHandler(errorHandler)
    /**
     * Passes true only for SHOWN, so every other state hides the spinner. Until initSpinner finds
     * a view, the call does nothing.
     */
    private val spinnerEventHandler = LoadingEventHandler {
        loadingSpinnerView?.setVisible(it == LoadingEventHandler.LoadingState.SHOWN)
    }

    /**
     * Evaluated again on each call from the wrapper's custom data, so it follows the current
     * content; it is null when asUvpData yields nothing.
     */
    private val contentItem: () -> UvpContentItem? = { uvpApiWrapper.asUvpData()?.contentItem }

    override fun getCurrentContentItem(): Optional<VMNContentItem> = Optional.ofNullable(contentItem())

    override fun bindingFor(plugin: VMNPlayerPlugin<*>): Optional<VMNPlayerPlugin.PlayerPluginBinding<*>> {
        return pluginManager.getInstance(plugin)
    }

    override fun unregisterDelegate(delegate: VMNPlayerDelegate) {
        resourceFactory.unregisterDelegate(delegate)
    }

    override fun registerDelegate(delegate: VMNPlayerDelegate) {
        resourceFactory.registerDelegate(delegate)
    }

    override fun willPlayWhenReady(): Boolean {
        // True only when the player is playing and also set to autoplay.
        return uvpApiWrapper.isPlaying && uvpApiWrapper.isAutoPlay
    }

    override fun setPosition(position: PlayheadPosition) {
        // Converts the playhead to a time position within the current content, then to
        // milliseconds from zero. For example, a point 90 seconds in becomes seekTo(90000).
        // Without a content item nothing happens.
        contentItem()?.let { content ->
            val millis = TimePosition.timeBetween(TimePosition.ZERO,
                PlayheadPosition.toTimePosition(position, content), TimeUnit.MILLISECONDS)
            uvpApiWrapper.seekTo(millis)
        }
    }

    override fun getPosition(): PlayheadPosition {
        // Reported as absolute milliseconds, without the content-relative conversion that
        // setPosition applies.
        return PlayheadPosition.absolutePosition(uvpApiWrapper.playerPosition, TimeUnit.MILLISECONDS)
    }

    override fun getPlaybackState(): Optional<VMNContentSession> {
        val preparedContentItem = uvpApiWrapper.asUvpData()?.preparedContentItem
        // Rebuilds a session from the prepared item's video item, app name and country code,
        // stamped with the current position. The result is empty when there is no prepared item or
        // no session.
        val currentSessionState = preparedContentItem?.session?.let { session ->
            VMNContentSession.Builder(session.videoItem, session.appName, session.countryCode)
                .position(position)
                .build()
        }
        return Optional.ofNullable(currentSessionState)
    }

    @Suppress("TooGenericExceptionCaught")
    override fun loadSession(session: VMNContentSession) {
        try {
            // No reference to this handler is kept here.
            UvpMuxEventHandler(uvpApiWrapper, playerContext)
            // Handlers are subscribed before playResources so that events from the start of
            // playback reach them. Each loadSession call subscribes them again.
            uvpApiWrapper.apply {
                subscribeToEvents(tracksHandler)
                subscribeToEvents(spinnerEventHandler)
                subscribeToEvents(errorEventHandler)
                setBufferingTimeout(20)
                playResources(resourceFactory.buildResourceFor(session).baseConfig)
            }
        } catch (e : RuntimeException) {
            // Logs only in debug mode, then rethrows the same exception so the caller still
            // receives it.
            if (uvpApiWrapper.isDebugMode)
                Log.e("UvpPlayer", "Exception: ${e.message}")
            throw e
        }
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) {
            uvpApiWrapper.play()
        } else {
            uvpApiWrapper.pause()
        }
    }

    override fun setView(view: Optional<View>) {
        // With a view: it becomes the resource factory's player view, gets captions, an error
        // slate and a spinner, and the player leaves background. Without one, the player goes to
        // background with the other flags at their defaults. The plugin manager gets the view in
        // both cases.
        view.with {
            with (it) {
                resourceFactory.playerView = this
                initClosedCaptionsView(this)
                initErrorSlatePresenter(this)
                initSpinner(this)
                uvpApiWrapper.setBackground()
            }
        }.orElseDo { uvpApiWrapper.setBackground(true) }
        pluginManager.setView(view)
    }

    /**
     * Opens the running ad's click-through page from the activity the player view is shown in.
     * Nothing happens without a player view in an activity.
     */
    override fun learnMoreClicked() {
        // The view's context must itself be an Activity; a wrapped context fails the cast and the
        // method returns.
        val activity = resourceFactory.playerView?.context as? Activity ?: return
        uvpApiWrapper.openAdClickThrough(activity)
    }

    /**
     * The context is the current content item's extension data, or none before content loads.
     */
    override fun exceptionWithContext(errorCode: ErrorCode, cause: Throwable): PlayerException =
        PlayerException.make(errorCode, cause, contentItem()?.extensionData ?: PropertyProvider.EMPTY)

    override fun clear() {
        uvpApiWrapper.destroy()
    }

    override fun close() {
        // Destroys before unloading, then closes the plugins.
        clear()
        uvpApiWrapper.unload()
        pluginManager.close()
    }

    override fun getAvailableTracksSignal(): StickySignal<Map<Track.Type, List<Track>>> =
        tracksHandler.availableTracksSignal

    private fun initErrorSlatePresenter(view: View) {
        // Each setView with a view creates a new presenter that replaces the previous one.
        errorSlatePresenter =
            DefaultErrorSlatePresenter(view, WeakHandler(Looper.getMainLooper()))
    }

    private fun initClosedCaptionsView(view: View) {
        // Captions are set up only when the view contains captions_root. subtitle_layout is
        // inflated into it, and its subtitle_view becomes the caption target.
        val captionsContainer = view.findViewById<ViewGroup>(R.id.captions_root)
        if (captionsContainer != null)
        {
            val inflater = LayoutInflater.from(view.context)
            inflater.inflate(R.layout.subtitle_layout, captionsContainer)
            uvpApiWrapper.setClosedCaptionView(R.id.subtitle_view)
        }
    }

    private fun initSpinner(view: View) {
       // Stays null when the view has no loading_panel, and then loading events change nothing.
       loadingSpinnerView = view.findViewById(R.id.loading_panel)
    }

    private fun handleError(exception: PlayerException) {
        // Only critical errors bring up the error slate
        if (exception.level != PlayerException.Level.CRITICAL) return
        // Before any setView with a view there is no presenter, and the error is dropped.
        errorSlatePresenter?.setErrorSlate(exception)
    }
}
