/*
 * Checks the mappers that turn feed API models into domain models. `compositeItemsMapper` picks a
 * model per entity type, `ImageMapper` maps images, `LinksMappingPolicyImpl` picks links per
 * entity type, and separate helpers map dates, durations and playheads. Each test builds API
 * objects directly, so there is no network involved.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.ContentRatingAPI
import com.quadafen.playplex.data.model.DurationAPI
import com.quadafen.playplex.data.model.ImageAPI
import com.quadafen.playplex.data.model.LinksAPI
import com.quadafen.playplex.data.model.PlayheadAPI
import com.quadafen.playplex.data.model.UniversalDateAPI
import com.quadafen.playplex.data.model.UniversalItemsEnvelopeAPI
import com.quadafen.playplex.data.model.UniversalItemsEnvelopeAPI.UniversalItemsDataAPI
import com.quadafen.playplex.data.model.UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.ClipType
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.ImageUsageType
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.toMilliSeconds
import com.quadafen.playplex.domain.sorting.OrderField
import com.quadafen.playplex.domain.sorting.OrderType
import com.quadafen.playplex.main.model.CoreModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class FeedItemMappersTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own mapper.
     */
    private val mapper = compositeItemsMapper()

    /**
     * Wraps the items in the order given, with an optional header text, in the envelope shape that
     * the mapper reads.
     */
    private fun envelope(vararg items: UniversalItemAPI, headerText: String? = null) =
        UniversalItemsEnvelopeAPI(UniversalItemsDataAPI(items = items.toList(), headerText = headerText))

    // region items

    @Test
    fun `positions are counted before unknown items are dropped`() {
        // The podcast has no model and is dropped. Positions are counted before it is dropped, so
        // "a" and "c" get positions 1 and 3.
        val items = mapper.map(envelope(
            UniversalItemAPI(id = "a", entityType = "series"),
            UniversalItemAPI(id = "b", entityType = "podcast"),
            UniversalItemAPI(id = "c", entityType = "movie")
        ))

        assertEquals(listOf("a", "c"), items.map { it.id })
        assertEquals(listOf(1, 3), items.map { (it as SeriesItem).position })
    }

    @Test
    fun `each entity type goes to its own model`() {
        val items = mapper.map(envelope(
            UniversalItemAPI(id = "e", entityType = "episode"),
            UniversalItemAPI(id = "v", entityType = "video", subType = "GIF"),
            UniversalItemAPI(id = "g", entityType = "game", gameUrl = "http://game"),
            UniversalItemAPI(id = "s", entityType = "series")
        ))

        assertEquals(Episode::class.java, items[0].javaClass)
        // The "GIF" subtype gives `ClipType.GIF`. An item without an episode number gets -1.
        val clip = items[1] as Clip
        assertEquals(ClipType.GIF, clip.type)
        assertEquals(-1, clip.episodeNumber)
        // The game item keeps a place in the list, so the series ends up at index 3.
        assertEquals(SeriesItem::class.java, items[3].javaClass)
    }

    @Test
    fun `promoted content takes the header texts and the first item that maps`() {
        // The unknown first item is skipped, the next item that maps becomes the promoted item,
        // and the title comes from the header text.
        val promoted = mapper.mapPromotedContent(envelope(
            UniversalItemAPI(id = "skip", entityType = "unknown"),
            UniversalItemAPI(id = "first", entityType = "series"),
            headerText = "Watch now"
        ))

        assertEquals("Watch now", promoted.title)
        assertEquals("first", promoted.item.id)
    }

    @Test
    fun `a missing single item is the empty model`() {
        // `assertSame` checks that the shared `EMPTY` instance itself is returned, not an equal
        // copy.
        assertSame(CoreModel.EMPTY, mapper.mapSingle(null))
    }

    @Test
    fun `series keep the sort order, playhead and start date of the feed`() {
        // "asc" maps to ascending order and "episodeNumber" maps to the episode-number field. The
        // playhead position is 90,000 ms, and its last update is 1,600,000,000 s.
        val series = mapper.map(envelope(UniversalItemAPI(
            id = "s", entityType = "series", order = "asc", orderBy = "episodeNumber",
            playhead = PlayheadAPI(DurationAPI(milliseconds = 90_000), UniversalDateAPI(1_600_000_000)),
            startDateTime = UniversalDateAPI(1_700_000_000)
        ))).single() as SeriesItem

        assertEquals(OrderType.ASCENDING, series.sortOrder.orderType)
        assertEquals(OrderField.EPISODE_NUMBER, series.sortOrder.orderField)
        assertEquals(90_000L, series.playhead!!.toMilliSeconds())
        // Feed seconds are multiplied by 1,000, so 1,600,000,000 s becomes 1,600,000,000,000 ms.
        assertEquals(1_600_000_000_000L, series.playhead!!.lastUpdate!!.toMilliSeconds())
        // The `timestamp` field keeps the feed's seconds as they are; only `toMilliSeconds`
        // converts them.
        assertEquals(1_700_000_000L, series.startDateTime!!.timestamp)
    }

    @Test
    fun `a rating without a name falls back to the tvpg rating`() {
        // The only rating entry has no type name, so the type name is taken from the tvpg value
        // "TV-Y".
        val episode = mapper.map(envelope(UniversalItemAPI(
            id = "e", entityType = "episode",
            contentRating = ContentRatingAPI(tvpg = "TV-Y", ratings = listOf(ContentRatingAPI.RatingAPI(typeName = null)))
        ))).single() as Episode

        assertEquals("TV-Y", episode.contentRating.typeName)
    }

    // endregion

    // region images

    @Test
    fun `null images are dropped and usage types are read by feed name`() {
        // The null entry is dropped. "button-selected" maps to `BUTTON_SELECTED`, "poster" is not
        // a known name and maps to `UNDEFINED`, and a missing width becomes 0.
        val images = ImageMapper.map(listOf(
            ImageAPI("1", "http://a", "button-selected", "1:1", null, null, null),
            null,
            ImageAPI("2", "http://b", "poster", null, 10, 20, null)
        ))

        assertEquals(listOf("1", "2"), images.map { it.id })
        assertEquals(ImageUsageType.BUTTON_SELECTED, images[0].imageUsageType)
        assertEquals(ImageUsageType.UNDEFINED, images[1].imageUsageType)
        assertEquals(0, images[0].width)
    }

    // endregion

    // region links

    private val links = LinksAPI(
        video = "video", episode = "episode", movie = "movie", shortForm = "short", longForm = "long",
        collection = "collection", season = "season", similarContent = "similar", screen = "screen"
    )

    @Test
    fun `series link their videos, episodes and seasons`() {
        // For a series, video maps to `shortForm` and episode maps to `longForm`. The season link
        // fills both `collection` and `season`.
        val mapped = LinksMappingPolicyImpl().map(links, EntityType.SERIES)

        assertEquals("video", mapped.shortForm)
        assertEquals("episode", mapped.longForm)
        assertEquals("season", mapped.collection)
        assertEquals("season", mapped.season)
        assertEquals("similar", mapped.similarContent)
    }

    @Test
    fun `editorials link their own short and long form feeds and their collection`() {
        // An editorial keeps its own short-form, long-form and collection links.
        val mapped = LinksMappingPolicyImpl().map(links, EntityType.EDITORIAL)

        assertEquals("short", mapped.shortForm)
        assertEquals("long", mapped.longForm)
        assertEquals("collection", mapped.collection)
    }

    @Test
    fun `an event without a playlist falls back to its episodes`() {
        // An event's `longForm` is the playlist link when one is set, and otherwise the episode
        // link.
        assertEquals("episode", LinksMappingPolicyImpl().map(links, EntityType.EVENT).longForm)
        assertEquals("list", LinksMappingPolicyImpl().map(links.copy(playlist = "list"), EntityType.EVENT).longForm)
    }

    @Test
    fun `types without links get none`() {
        // A game gets no links, even though the feed provides all of them.
        val mapped = LinksMappingPolicyImpl().map(links, EntityType.GAME)

        assertNull(mapped.shortForm)
        assertNull(mapped.longForm)
        assertNull(mapped.collection)
    }

    // endregion

    // region dates and durations

    @Test
    fun `feed dates are Unix seconds`() {
        // 86,400 s is one day, which is 86,400,000 ms. A date with null seconds maps to null.
        assertEquals(86_400_000L, UniversalDateAPI(86_400).toDateModel()!!.toMilliSeconds())
        assertNull(UniversalDateAPI(null).toDateModel())
    }

    @Test
    fun `durations show hours only from one hour on`() {
        // 3,723,000 ms is 3,723 s, or 1 h 2 min 3 s, which gives "1:02:03". Under an hour the
        // minutes are not padded ("0:59"). A timecode, when present, is used instead of the
        // milliseconds, and a null duration gives "".
        assertEquals("1:02:03", mapDurationString(DurationAPI(milliseconds = 3_723_000)))
        assertEquals("0:59", mapDurationString(DurationAPI(milliseconds = 59_000)))
        assertEquals("12:00", mapDurationString(DurationAPI(milliseconds = 1, timecode = "12:00")))
        assertEquals("", mapDurationString(null))
    }

    @Test
    fun `a playhead without a position means never watched`() {
        // A playhead with no position maps to null, even when it has a last-update date.
        assertNull(mapPlayhead(PlayheadAPI(position = null, lastUpdate = UniversalDateAPI(1))))
    }

    // endregion
}
