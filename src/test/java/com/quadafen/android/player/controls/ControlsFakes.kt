/*
 * Test doubles that let the media controls run without a real player. FakePlayer returns whatever
 * the test puts in its fields and records what the controls do to it: play state, seeks,
 * registered delegates and learn-more clicks. FakeItem builds its segment map from a list of start
 * seconds. FakeData wraps an item for delegate callbacks, and FakePlayerContext with MapDataStore
 * give newBinding just enough to build a MediaControlsPlayerBinding. A test sets the player's
 * fields, calls newBinding and setView, then calls the callbacks on the delegates the binding
 * registered; members the controls aren't expected to reach throw UnsupportedOperationException,
 * so an unexpected call fails the test.
 */
package com.quadafen.android.player.controls

import android.app.Application
import android.os.Looper
import android.view.View
import com.quadafen.android.concurrent.LooperScheduler
import com.quadafen.android.player.api.PreparedContentItem
import com.quadafen.android.player.api.VMNPlayerDelegate
import com.quadafen.android.player.api.VMNVideoPlayer
import com.quadafen.android.player.context.PlayerBuilder
import com.quadafen.android.player.context.VMNPlayerContext
import com.quadafen.android.player.context.VMNPlayerProvider
import com.quadafen.android.player.model.Chapter
import com.quadafen.android.player.model.ClipDescriptor
import com.quadafen.android.player.model.MGID
import com.quadafen.android.player.model.PlayheadPosition
import com.quadafen.android.player.model.VMNContentItem
import com.quadafen.android.player.model.VMNContentSession
import com.quadafen.android.player.model.VMNVideoItem
import com.quadafen.android.player.plugin.VMNPlayerPlugin
import com.quadafen.android.player.tracks.Track
import com.quadafen.concurrent.SignallingExecutor
import com.quadafen.concurrent.SignallingReference
import com.quadafen.concurrent.StickySignal
import com.quadafen.functional.Optional
import com.quadafen.mgmt.RegisteringRepeater
import com.quadafen.net.HttpService
import com.quadafen.player.DataStore
import com.quadafen.util.ErrorCode
import com.quadafen.util.ErrorHandler
import com.quadafen.util.PlayerException
import com.quadafen.util.Properties
import com.quadafen.util.PropertyProvider
import com.quadafen.util.time.TimeInterval
import com.quadafen.util.time.TimePosition
import java.util.NavigableMap
import java.util.TreeMap

/** A player that only keeps what the controls tell it and what the test sets. */
class FakePlayer : VMNVideoPlayer {
    /**
     * Read through getCurrentContentItem; left null, the controls see an empty Optional.
     */
    var item: VMNContentItem? = null
    /**
     * One flag serves both setPlayWhenReady and willPlayWhenReady, so a toggle by the controls is
     * what the test and the next read both see.
     */
    var playing = false
    /**
     * Only the test moves this; setPosition never changes it, so getPosition keeps returning the
     * value set here even after a seek.
     */
    var playhead: PlayheadPosition = PlayheadPosition.ZERO
    /**
     * Every position passed to setPosition, in call order.
     */
    val seeks = mutableListOf<PlayheadPosition>()
    /**
     * Kept in registration order; tests call callbacks on a toList copy, so a callback that
     * registers or unregisters doesn't change the list being walked.
     */
    val delegates = mutableListOf<VMNPlayerDelegate>()
    var learnMoreClicks = 0

    /**
     * Sessions are never loaded here, so a call fails the test at once.
     */
    override fun loadSession(session: VMNContentSession) = throw UnsupportedOperationException()
    override fun getCurrentContentItem(): Optional<VMNContentItem> = Optional.ofNullable(item)
    override fun getPlaybackState(): Optional<VMNContentSession> = Optional.empty()
    override fun setPlayWhenReady(playWhenReady: Boolean) { playing = playWhenReady }
    override fun willPlayWhenReady() = playing
    override fun setPosition(position: PlayheadPosition) { seeks.add(position) }
    override fun getPosition() = playhead
    override fun setView(view: Optional<View>) = Unit
    override fun registerDelegate(delegate: VMNPlayerDelegate) { delegates.add(delegate) }
    override fun unregisterDelegate(delegate: VMNPlayerDelegate) { delegates.remove(delegate) }
    override fun bindingFor(plugin: VMNPlayerPlugin<*>): Optional<VMNPlayerPlugin.PlayerPluginBinding<*>> = Optional.empty()
    /**
     * Each call hands out a new signal holding an empty map, so the controls see no tracks.
     */
    override fun getAvailableTracksSignal(): StickySignal<Map<Track.Type, List<Track>>> = SignallingReference(emptyMap())
    override fun learnMoreClicked() { learnMoreClicks++ }
    /**
     * Builds a real exception with an empty property provider, so error paths get a usable
     * PlayerException.
     */
    override fun exceptionWithContext(errorCode: ErrorCode, cause: Throwable): PlayerException =
        PlayerException.make(errorCode, cause, PropertyProvider.EMPTY)
    override fun clear() = Unit
    override fun close() = Unit
}

/**
 * A clip whose expected duration is the length given to it; every clip has the same id.
 */
class FakeClip(private val seconds: Float) : ClipDescriptor {
    override fun toVerboseString() = "clip of $seconds s"
    override fun getExpectedDurationInSeconds(): Optional<Float> = Optional.of(seconds)
    override fun getExtensionData(): PropertyProvider = Properties.EMPTY
    override fun getId() = "clip"
}

/** A content item of the given type and length whose segments start at the given seconds. */
class FakeItem(
    private val type: VMNContentItem.Type,
    private val seconds: Float,
    vararg segmentStarts: Float
) : VMNContentItem {
    /**
     * Keyed and sorted by start time; each clip lasts to the next given start, and the last one
     * lasts to the item's end. For 120 s with starts 0, 30 and 90 the clips last 30, 60 and 30 s.
     * Starts must be given ascending, since lengths follow the argument order while the map sorts
     * by key; a repeated start replaces the earlier entry, and no starts give an empty map.
     */
    private val segments: NavigableMap<TimePosition, FakeClip> = TreeMap<TimePosition, FakeClip>().apply {
        segmentStarts.forEachIndexed { i, start ->
            val end = segmentStarts.getOrElse(i + 1) { seconds }
            put(TimePosition.make(start), FakeClip(end - start))
        }
    }

    /**
     * The map itself is returned, so callers see the same instance each time.
     */
    override fun getSegments(): NavigableMap<TimePosition, out ClipDescriptor> = segments
    override fun getExpectedDurationInSeconds(): Optional<Float> = Optional.of(seconds)
    override fun isSeekable() = true
    override fun boundsFor(chapter: Chapter): TimeInterval = throw UnsupportedOperationException()
    /**
     * Segmented and live follow the flags of the given type; isFullEpisode below uses the
     * segmented flag too.
     */
    override fun isSegmented() = type.segmented
    override fun isLive() = type.live
    override fun getId() = "item"
    override fun getExtensionData(): PropertyProvider = Properties.EMPTY
    override fun getStartPosition(): TimePosition = TimePosition.ZERO
    override fun getChapter(indexZeroBased: Int): Chapter = throw UnsupportedOperationException()
    @Deprecated("") override fun getEndPosition(): Optional<PlayheadPosition> = Optional.empty()
    override fun findChapterAtPosition(position: TimePosition): Optional<Chapter> = Optional.empty()
    override fun chapterContaining(position: TimePosition): Optional<Chapter> = Optional.empty()
    override fun findChapterByMgid(mgid: MGID): Chapter = throw UnsupportedOperationException()
    /**
     * The item has no chapters: the count is zero, the index lookup gives -1, and the other
     * chapter calls return empty or throw.
     */
    override fun getIndexOfChapter(c: Chapter) = -1
    override fun getChaptersCount() = 0
    /**
     * The same MGID for every item.
     */
    override fun getMgid(): MGID = MGID.from("mgid:arc:episode:kids.com:item")
    override fun getPlayerConfig() = ""
    override fun getContentType() = type
    override fun isFullEpisode() = type.segmented
    override fun getTitle(): Optional<String> = Optional.empty()
    /**
     * Only the PLAYLIST type reports a playlist; the presenter test expects no ad markers for it.
     */
    override fun isPlaylist() = type == VMNContentItem.Type.PLAYLIST
    override fun isAuthRequired() = false
    override fun getAppName() = "kids"
    override fun toVerboseString() = "item $type"
}

/**
 * Carries only the content item into delegate callbacks; asking for the prepared item throws.
 */
class FakeData(private val item: VMNContentItem) : PreparedContentItem.Data {
    override fun getPreparedContentItem(): PreparedContentItem = throw UnsupportedOperationException()
    override fun getContentItem() = item
    override fun close() = Unit
}

/** Only what the controls plugin's configuration reads of its player context. */
class FakePlayerContext(private val app: Application) : VMNPlayerContext {
    override fun registerPlugin(plugin: VMNPlayerPlugin<*>) = throw UnsupportedOperationException()
    override fun <T : VMNPlayerPlugin<*>> findPlugin(pluginType: Class<T>): Optional<T> = Optional.empty()
    override fun getAppContext() = app
    /**
     * A new provider built on the application for each call.
     */
    override fun getPlayerProvider() = VMNPlayerProvider(app)
    override fun getHttpService(): HttpService = throw UnsupportedOperationException()
    override fun getErrorHandler(): ErrorHandler = throw UnsupportedOperationException()
    override fun getBackgroundExecutor(): SignallingExecutor = throw UnsupportedOperationException()
    override fun getMainThreadExecutor(): SignallingExecutor = throw UnsupportedOperationException()
    /**
     * Reports a UV-enabled, non-live context; everything that needs networking, executors or error
     * handling throws.
     */
    override fun isUvPlayerEnabled() = true
    override fun isLiveContext() = false
    override fun buildSession(videoItem: VMNVideoItem, appName: String, countryCode: String): VMNContentSession.Builder =
        throw UnsupportedOperationException()
    override fun prepareSession(session: VMNContentSession): PreparedContentItem = throw UnsupportedOperationException()
    override fun buildPlayer(): PlayerBuilder = throw UnsupportedOperationException()
    override fun close() = Unit
}

/**
 * An in-memory DataStore; putting null removes the key, so a later getValue returns empty.
 */
class MapDataStore : DataStore {
    private val stored = HashMap<String, String>()
    override fun getValue(key: String): Optional<String> = Optional.ofNullable(stored[key])
    override fun putValue(key: String, value: String?) {
        if (value == null) stored.remove(key) else stored[key] = value
    }
}

/**
 * Builds the binding the controls tests need: showAdMarkers goes into the plugin configuration,
 * and a fresh MapDataStore means no stored track pick carries over between bindings.
 */
fun newBinding(player: FakePlayer, app: Application, showAdMarkers: Boolean = true): MediaControlsPlayerBinding {
    val config = MediaControlsPlugin.ConfigurationBuilder(FakePlayerContext(app))
        .showAdMarkers(showAdMarkers)
        .mediaControlsPresenterFactory(MediaControlsPresenterFactoryImpl.INSTANCE)
        .build()
    // The scheduler runs on the main looper, so the binding's work waits until the test idles that
    // looper; the repeater rethrows any exception a delegate throws, so the test fails instead of
    // going on.
    return MediaControlsPlayerBinding(player, MapDataStore(), { LooperScheduler(Looper.getMainLooper()) }, config,
        RegisteringRepeater(MediaControlsPlayerBinding.Delegate::class.java) { throw it })
}
