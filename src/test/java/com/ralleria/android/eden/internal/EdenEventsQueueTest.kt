/*
 * Checks that Eden keeps an event in its Room-backed persistent queue while the collector cannot
 * be reached, and delivers it from there once a collector listens. The Eden instance is built per
 * test class instance from the Robolectric application. The test knows a send attempt failed
 * through a planted Timber tree that watches for the failure log; only then does it inspect the
 * queue. tearDown destroys Eden, stops any live collector and uproots every Timber tree, so
 * neither the logger nor the server outlives the test.
 */
package com.ralleria.android.eden.internal

import org.robolectric.RuntimeEnvironment
import com.ralleria.android.eden.api.initialization.EdenFactory
import com.ralleria.android.eden.api.model.CacheStrategy
import com.ralleria.android.eden.api.model.ContentData
import com.ralleria.android.eden.api.model.EdenConfiguration
import com.ralleria.android.eden.api.model.Event
import com.ralleria.android.eden.api.model.PlayerAction
import com.ralleria.android.eden.api.model.UserContext
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import localservers.eventscollector.LocalEventsCollector
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EdenEventsQueueTest {

    private val application = RuntimeEnvironment.getApplication()
    private val eden = EdenFactory.create(application)
    /**
     * This stays null until the live collector is started, so tearDown uses a safe call.
     */
    private var collector: LocalEventsCollector? = null

    @After
    fun tearDown() {
        eden.destroy()
        collector?.stop()
        Timber.uprootAll()
    }

    @Test
    fun `events wait in the Room queue while the collector is down and reach it from there once it is back`() {
        // Port 0 takes a free port, and stopping the server at once leaves an address that refuses
        // connections. That same port is reused for the live collector later.
        val down = LocalEventsCollector(0).apply { stop() }
        // A count of 1 means the first failed send is enough to release the await.
        val failedSends = CountDownLatch(1)
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (message.startsWith("Sending events queue failed")) failedSends.countDown()
            }
        })
        // The last argument becomes feedRegion in the delivered package, which the test checks as
        // GB rather than US.
        eden.updateUserContext(UserContext("session-1", "profile-1", listOf("mvpd-1"), "US", "GB"))
        // CacheStrategy.PERSISTENT is what keeps undelivered events in the Room queue checked
        // below.
        eden.configure(
            EdenConfiguration(down.url(), "kids", "brand-1", emptyList(), 30, CacheStrategy.PERSISTENT)
        )

        eden.sendEvent(Event.PlayerEvent(ContentData("mgid:ep-1", "mgid:series-1", "episode", 600, 580), 12, PlayerAction.START))

        // Up to 20 seconds are allowed for the first failed attempt before the queue is counted.
        assertTrue(failedSends.await(20, TimeUnit.SECONDS))
        // Exactly one queued item: the single event sent stays queued after the failure.
        assertEquals(1, queuedItems().size)

        collector = LocalEventsCollector(down.port())
        // Eden is given up to 30000 ms to retry against the revived port. The body can only come
        // from the queue, since sendEvent ran once.
        val bodies = collector!!.awaitBodies(1, 30_000)
        val eventPackage = JSONObject(bodies.single()).getJSONArray("eventPackageList").getJSONObject(0)
        assertEquals("kids", eventPackage.getJSONObject("appContext").getString("appName"))
        assertEquals("GB", eventPackage.getJSONObject("userContext").getString("feedRegion"))
        val event = eventPackage.getJSONObject("event")
        assertEquals("playerEvent", event.getString("eventType"))
        assertEquals("start", event.getString("action"))
        assertEquals("mgid:ep-1", event.getJSONObject("contentData").getString("id"))
        // Removal from the queue may come after delivery, so the test polls instead of checking
        // once.
        assertTrue(waitUntil { queuedItems().isEmpty() })
    }

    // Room refuses queries on the main thread, which runs the test.
    private fun queuedItems() = Single.fromCallable { EdenDatabase.getDatabase(application).persistentItemsRepository().getAll() }
        .subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Polls every 50 ms for at most 5 seconds, then checks once more. A condition that turns true
     * right at the deadline still counts.
     */
    private fun waitUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(50)
        return condition()
    }
}
