/*
 * Calls the Retrofit `API` interface against a local server. It checks that a universal items feed
 * is fetched from the full URL given and mapped by `compositeItemsMapper`, and that the raw
 * configuration comes back as plain text. The server is started in `setUp` and shut down in
 * `tearDown` for each test.
 */
package com.quadafen.playplex.data

import com.google.gson.Gson
import com.quadafen.playplex.domain.mapper.compositeItemsMapper
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.SeriesItem
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.net.InetAddress

class FeedApiFetchTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * A fresh Retrofit and client are built per call. The scalars converter comes before Gson, so
     * String results are the unparsed body.
     */
    private fun api(): API = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .client(OkHttpClient())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(API::class.java)

    @Test
    fun `a list feed is fetched from its full URL and mapped into content items`() {
        // The feed holds three items: a series, a podcast that has no domain model, and an
        // episode.
        server.enqueue(MockResponse().setBody(
            """
            {"data": {"items": [
              {"id": "s1", "mgid": "mgid:series:1", "entityType": "series", "title": "Pups",
               "images": [{"id": "img1", "url": "http://img/1", "aspectRatio": "16:9", "width": 640, "height": 360}],
               "links": {"video": "http://feed/videos", "episode": "http://feed/episodes", "season": "http://feed/seasons"}},
              {"id": "x", "entityType": "podcast"},
              {"id": "e1", "mgid": "mgid:ep:1", "entityType": "episode", "title": "Ep 1", "seasonNumber": 2,
               "duration": {"milliseconds": 1325000}}
            ]},
             "metadata": {"pagination": {"page": 1, "pageSize": 3, "totalItems": 3}}}
            """.trimIndent()
        ))

        // The feed method is given a complete URL; the path the server saw shows that the URL was
        // used as given.
        val feed = api().getUniversalItemsFeed(server.url("/feeds/items?page=1").toString()).blockingGet()
        val items = compositeItemsMapper().map(feed)

        assertEquals("/feeds/items?page=1", server.takeRequest().path)
        // Only two items remain because the podcast is dropped.
        assertEquals(2, items.size)
        val series = items[0] as SeriesItem
        assertEquals("Pups", series.title)
        // Positions start at 1, so the first feed item has position 1.
        assertEquals(1, series.position)
        assertEquals("http://img/1", series.images.single().url)
        // For a series, the feed's video link becomes `shortForm` and its episode link becomes
        // `longForm`.
        assertEquals("http://feed/videos", series.links?.shortForm)
        assertEquals("http://feed/episodes", series.links?.longForm)
        // The feed gives this series a season link, and `hasSeasons` is true.
        assertTrue(series.hasSeasons)
        val episode = items[1] as Episode
        assertEquals(2, episode.seasonNumber)
        // 1,325,000 ms is 1,325 s, which is 22 min 5 s, shown as "22:05".
        assertEquals(1325000L, episode.duration)
        assertEquals("22:05", episode.formattedDuration)
    }

    @Test
    fun `the raw configuration comes back as the exact text the server sent`() {
        val body = """{"data":{"appConfiguration":{"appName":"Kids"}}}"""
        server.enqueue(MockResponse().setBody(body))

        val raw = api().getConfigurationRaw(server.url("/config").toString()).blockingGet()

        // The body matches character for character, so the String result is not re-serialised.
        assertEquals(body, raw)
    }
}
