/*
 * Builds the player's content item from a Mica response and a content session. The first content
 * entry supplies the id and chapters, the stitched stream supplies source, CDN and total duration,
 * and the session's video item supplies title and reporting metadata. Chapters are created once in
 * init and held both as a list and keyed by start position. The type is taken from the session
 * MGID and drives the live, seekable, playlist and full-episode answers.
 */
package com.melvezo.android.player.content

import com.quadafen.android.player.model.Chapter
import com.quadafen.android.player.model.ClipDescriptor
import com.quadafen.android.player.model.MGID
import com.quadafen.android.player.model.PlayheadPosition
import com.quadafen.android.player.model.Stream
import com.quadafen.android.player.model.VMNContentItem
import com.quadafen.android.player.model.VMNContentSession
import com.quadafen.android.player.model.VMNVideoItem
import com.quadafen.functional.Optional
import com.quadafen.util.Properties
import com.quadafen.util.PropertyProvider
import com.quadafen.util.time.TimeInterval
import com.quadafen.util.time.TimePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.NavigableMap
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import tech.priralin.videogateway.common.mica.Content
import tech.priralin.videogateway.common.mica.MicaResponse
import tech.priralin.videogateway.common.mica.StitchedStream

class UvpContentItem(private val micaResponse: MicaResponse, private val session: VMNContentSession) : VMNContentItem {

    internal val chapters: MutableList<UvpChapter> = ArrayList()
    /**
     * Construction throws if content is null or empty, and only the first entry is used.
     */
    private val content: Content = micaResponse.content!![0]
    /**
     * Keyed by chapter start. When two chapters share a start, the later one replaces the earlier,
     * so getSegments can hold fewer entries than chapters.
     */
    private val chaptersByPosition = TreeMap<TimePosition, UvpChapter>()
    private val stitchedStream: StitchedStream? = micaResponse.stitchedStream
    /**
     * Without a stitched stream, the duration is parsed from the "00:00:00.000" default instead.
     */
    private val duration: Long = parseTimeFrom(stitchedStream?.duration ?: "00:00:00.000")
    /**
     * Converts milliseconds to Float seconds, so 1800000 becomes 1800.0. The Optional is always
     * present because duration is a non-null Long.
     */
    private val durationInSeconds = Optional.ofNullable(duration)
                .transform { it / 1000.0F }
    internal val videoItem: VMNVideoItem = session.videoItem
    internal val franchise = Optional.ofNullable(videoItem.franchise)
    internal val seasonN = Optional.ofNullable(videoItem.seasonNumber?.toString())
    internal val episodeN = Optional.ofNullable(videoItem.episodeNumber?.toString())
    /**
     * airDate is read as epoch milliseconds through Date(Long) and formatted with the US locale in
     * the device's default time zone.
     */
    internal val linearPubDate = Optional.ofNullable(videoItem.airDate?.let {
                SimpleDateFormat("EEEE, MMM dd, yyyy HH:mm:ss", Locale.US).format(Date(it))
            })

    /**
     * Both "video" and any unrecognised MGID content type map to "Video Clip".
     */
    internal val contentTypeLiteral: Optional<String> by lazy {
        Optional.of(
                when (mgid.contentType) {
                    "video" -> "Video Clip"
                    "movie" -> "Movie"
                    "episode" -> "Full Episode"
                    "live" -> "Live Event"
                    else -> "Video Clip"
                }
        )
    }

    /**
     * The map is filled from the list, so both hold the same UvpChapter instances, kept in Mica
     * order in the list.
     */
    init {
        content.chapters.mapTo(chapters) { chapter -> UvpChapter(chapter, this) }
        chapters.associateTo(chaptersByPosition) { chapter -> Pair(chapter.interval().start, chapter) }
    }

    fun source(): String? = stitchedStream?.source

    fun cdn(): String? = stitchedStream?.cdn

    fun documentId(): String? = micaResponse.documentId

    /**
     * getContentType yields only STITCHED_CLIP or STITCHED_EPISODE, so this returns false, and
     * isSeekable returns true.
     */
    override fun isLive(): Boolean = contentType == VMNContentItem.Type.LIVESTREAM

    /**
     * Throws NoSuchElementException if no chapter of this item equals the argument.
     */
    override fun boundsFor(chapter: Chapter): TimeInterval = chapters.first { it == chapter }.interval()

    /**
     * When the stream has no expected duration, Float.MAX_VALUE is used as the end bound.
     */
    override fun boundsFor(stream: Stream): TimeInterval = TimeInterval.make(TimePosition.ZERO, stream.expectedDurationInSeconds.orElse(Float.MAX_VALUE))

    override fun getAppName(): String = session.appName

    /**
     * Never returns null: an index outside 0 until getChaptersCount() throws
     * IndexOutOfBoundsException.
     */
    override fun getChapter(index: Int): Chapter? = chapters[index]

    override fun getChaptersCount(): Int = chapters.size

    /**
     * A linear scan that returns the first chapter whose interval contains the position, the same
     * result as findChapterAtPosition.
     */
    override fun chapterContaining(position: TimePosition): Optional<Chapter> = Optional.ofNullable(chapters.find { it.interval().contains(position) })

    override fun getPlayerConfig(): String = "{}"

    override fun getSegments(): NavigableMap<TimePosition, out ClipDescriptor> = chaptersByPosition

    /**
     * duration is in milliseconds, matching the unit given here.
     */
    override fun getEndPosition(): Optional<PlayheadPosition> = Optional.of(PlayheadPosition.absolutePosition(duration, TimeUnit.MILLISECONDS))

    override fun getId(): String = content.id

    override fun getMgid(): MGID = session.contentMgid

    override fun getExpectedDurationInSeconds(): Optional<Float> = durationInSeconds

    override fun getTmsEpisodeId(): Optional<String?> = Optional.empty()

    override fun isFullEpisode(): Boolean = contentType == VMNContentItem.Type.STITCHED_EPISODE

    override fun isSegmented(): Boolean = contentType.segmented

    override fun isSeekable(): Boolean = contentType != VMNContentItem.Type.LIVESTREAM

    override fun isAuthRequired(): Boolean = session.isAuthRequired

    /**
     * Only the "video" content type counts as a clip. Movies, live content and all other types
     * become STITCHED_EPISODE.
     */
    override fun getContentType(): VMNContentItem.Type =
            if (session.contentMgid.contentType == "video")
                VMNContentItem.Type.STITCHED_CLIP else VMNContentItem.Type.STITCHED_EPISODE

    override fun getStartPosition(): TimePosition = TimePosition.ZERO

    override fun isPlaylist(): Boolean = contentType == VMNContentItem.Type.PLAYLIST

    override fun findChapterAtPosition(position: TimePosition): Optional<Chapter> =
            Optional.ofNullable(chapters.find { it.interval().contains(position) })

    /**
     * Throws NoSuchElementException when no chapter has this MGID.
     */
    override fun findChapterByMgid(mgid: MGID): Chapter = chapters.first { it.mgid == mgid }

    override fun getTitle(): Optional<String> {
        // For anything but a movie, the reporting title is appended, so "Show" with reporting
        // title "Pilot" gives "Show - Pilot". Movies keep the plain title.
        return Optional.ofNullable(videoItem.title).transform { if (it != null && !("movie" == session.contentMgid.contentType)) it + " - " + videoItem.reportingTitle else it }
    }

    override fun getIndexOfChapter(chapter: Chapter): Int = chapters.indexOf(chapter)

    override fun toVerboseString(): String = session.toString()

    override fun getExtensionData(): PropertyProvider = Properties.EMPTY

}
