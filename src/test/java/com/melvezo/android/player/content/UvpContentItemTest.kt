/*
 * Checks how UvpContentItem turns a Mica response and a content session into duration, content
 * type, type label, title and chapter lookup. The item helper varies only the mgid, the stream
 * duration and the title, so each assertion traces back to one of those inputs.
 */
package com.melvezo.android.player.content

import com.quadafen.android.player.model.VMNContentItem
import com.quadafen.android.player.model.VMNContentSession
import com.quadafen.android.player.model.VMNVideoItem
import com.quadafen.util.time.TimePosition
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import tech.priralin.videogateway.common.mica.MicaResponse

/**
 * The rules by which a Mica document and its session become the player's content item.
 */
class UvpContentItemTest {

    /**
     * A null duration drops the key from stitchedstream altogether rather than sending it as null.
     */
    private fun item(mgid: String, duration: String? = "01:02:03.004", title: String? = "Show") =
        UvpContentItem(
            Json.decodeFromString(MicaResponse.serializer(), """{"${'$'}schema":"m","version":"1","documentid":"d",
                "stitchedstream":{"source":"s","cdn":"c","streamingtype":"hls"${duration?.let { ",\"duration\":\"$it\"" } ?: ""}},
                "content":[{"id":"c-1","chapters":[]}]}"""),
            VMNContentSession.Builder(VMNVideoItem(mgid = mgid, title = title, reportingTitle = "Pilot"), "kids", "US").build())

    @Test
    fun durationComesFromTheStitchedStreamTimeString() {
        // 01:02:03.004 is 3600 + 120 + 3.004 = 3723.004 seconds, or 3723004 ms; an item with no
        // duration gives 0.
        assertEquals(3723.004f, item("mgid:a:episode:h:1").expectedDurationInSeconds.get(), 0.0001f)
        assertEquals(0f, item("mgid:a:episode:h:1", duration = null).expectedDurationInSeconds.get())
        assertEquals(3723004L, stringDurationToMilliseconds("01:02:03.004"))
        assertEquals(60000L, stringDurationToMilliseconds("00:01:00"))
        // One-digit hours, a fraction shorter than three digits, and null must each throw
        // IllegalArgumentException; reaching the AssertionError means the string was accepted.
        for (bad in listOf("1:02:03", "01:02:03.4", null)) {
            try {
                stringDurationToMilliseconds(bad)
                throw AssertionError("accepted $bad")
            } catch (expected: IllegalArgumentException) {
            }
        }
    }

    @Test
    fun mgidContentTypeDecidesTypeLiteralAndTitle() {
        // Only the segment after mgid:a: changes between these items; an episode title joins title
        // and reporting title with " - ", while a movie keeps the bare title.
        val episode = item("mgid:a:episode:h:1")
        assertEquals("Full Episode", episode.contentTypeLiteral.get())
        assertEquals("Show - Pilot", episode.title.get())
        assertEquals(VMNContentItem.Type.STITCHED_EPISODE, episode.contentType)
        assertTrue(episode.isFullEpisode)

        val movie = item("mgid:a:movie:h:1")
        assertEquals("Movie", movie.contentTypeLiteral.get())
        assertEquals("Show", movie.title.get())

        val clip = item("mgid:a:video:h:1")
        assertEquals("Video Clip", clip.contentTypeLiteral.get())
        assertEquals(VMNContentItem.Type.STITCHED_CLIP, clip.contentType)
        assertFalse(clip.isFullEpisode)

        assertEquals("Live Event", item("mgid:a:live:h:1").contentTypeLiteral.get())
        // A segment not listed here, such as special, falls back to the clip label.
        assertEquals("Video Clip", item("mgid:a:special:h:1").contentTypeLiteral.get())
        assertFalse(item("mgid:a:episode:h:1", title = null).title.isPresent)
    }

    @Test
    fun aPositionInNoChapterHasNoChapter() {
        // The content's chapter list is empty, so both lookups come back empty even at zero.
        val item = item("mgid:a:episode:h:1")
        assertFalse(item.chapterContaining(TimePosition.ZERO).isPresent)
        assertFalse(item.findChapterAtPosition(TimePosition.ZERO).isPresent)
    }
}
