/*
 * Checks end to end that Glide, started through the app's generated module, sends a PinnedUrl to
 * PinnedModelLoader, fetches its bytes from a local MockWebServer once and serves the second load
 * without a network request. The load helper drives the registered ModelLoader's fetcher directly,
 * outside Glide's request pipeline, so the test sees exactly the bytes the loader returns. The
 * server's request count proves the second load was not fetched again.
 */
package com.ralleria.android.neutron.core.glide.pinned

import android.app.Application
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.InputStream
import java.net.InetAddress

/**
 * Pinned images: Glide starts with the app's module (through GeneratedAppGlideModuleImpl), a
 * PinnedUrl is fetched once from the image server and every later load comes from the copy kept
 * on disk.
 */
@RunWith(RobolectricTestRunner::class)
class PinnedImagesTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Holds bytes 0 to 63 in order, so any truncation or reordering of the returned data makes
     * assertArrayEquals fail.
     */
    private val image = ByteArray(64) { it.toByte() }

    @Before
    fun setUp() {
        // Only one response is queued, and requestCount later shows whether a second network fetch
        // was made.
        server.enqueue(MockResponse().setBody(Buffer().write(image)))
        // Port 0 lets the system pick a free port on the loopback address; server.url then builds
        // URLs with that port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun tearDown() {
        // Glide keeps a process-wide singleton, and tearing it down lets the next test initialise
        // Glide again.
        Glide.tearDown()
        server.shutdown()
    }

    @Suppress("UNCHECKED_CAST")
    private fun load(url: PinnedUrl): ByteArray {
        // Takes the first loader the registry lists for PinnedUrl; the unchecked cast assumes it
        // yields an InputStream.
        val loader = Glide.get(app).registry.getModelLoaders(url).first() as ModelLoader<PinnedUrl, InputStream>
        val fetcher = loader.buildLoadData(url, 100, 100, Options())!!.fetcher
        // This is set inside the callback, so load returns bytes only when the fetcher calls back
        // before loadData returns; otherwise result!! throws.
        var result: ByteArray? = null
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<InputStream> {
            override fun onDataReady(data: InputStream?) {
                result = data!!.readBytes()
            }

            override fun onLoadFailed(e: Exception) {
                throw AssertionError("load failed", e)
            }
        })
        return result!!
    }

    @Test
    fun pinnedImageIsFetchedOnceThenServedFromDisk() {
        val url = PinnedUrl(server.url("/images/logo.png").toString())

        assertTrue(Glide.get(app).registry.getModelLoaders(url).first() is PinnedModelLoader)
        assertArrayEquals(image, load(url))
        assertArrayEquals(image, load(url))
        // Two identical loads with a single request mean the second load came from the stored
        // copy.
        assertEquals(1, server.requestCount)
    }
}
