/*
 * Wires NeutronConnectivityManagerImpl to a PublishSubject of Connectivity values and to a
 * RemoteHostObserver whose HttpInternetConnectionCheck points at a local MockWebServer. The tests
 * push network changes and read the connectivityChanges events. Each pushed change makes one
 * request that takes the next queued response, so the queued codes line up one to one with the
 * emitted events. The io scheduler is swapped for a trampoline, so checks run on the test thread
 * and their events already exist when asserted.
 */
package com.ralleria.android.neutron.connectivitymanager.internal

import android.app.Application
import android.net.NetworkInfo
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.quadafen.playplex.domain.config.UrlConfiguration
import com.ralleria.android.neutron.modulesapi.connectivitymanager.ConnectivityChangeEvent
import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

/**
 * Connectivity changes: each change of the network interface is checked against the country
 * endpoint (a local server here), and only a plain 200 from it counts as online.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectivityChangesTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Each onNext is one network interface change fed to the manager.
     */
    private val network = PublishSubject.create<Connectivity>()

    @Before
    fun setUp() {
        // Trampoline runs io work inline, so each onNext finishes its HTTP check before the next
        // line runs. Without it, assertValues could run before any event was emitted.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Port 0 lets the system pick a free port. All addresses below are read back through
        // server.url, so they match that port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Resetting drops the scheduler handler, so later tests get real schedulers again.
        RxJavaPlugins.reset()
    }

    private fun manager(): NeutronConnectivityManagerImpl {
        val endpoint = server.url("/feeds/networkapp/intl/countrydetection").toString()
        // Only baseUrl and countryEndpoint carry values, and the requests asserted below go only
        // to countryEndpoint.
        val urls = object : UrlConfiguration {
            override val urlPattern = ""
            override val baseUrl = server.url("/").toString()
            override val version = ""
            override val appVersion = ""
            override val brand = ""
            override val platform = ""
            override val region = ""
            override val countryEndpoint = endpoint
            override val additionalParams = emptyMap<String, String>()
        }
        val remote = RemoteHostObserver(SingletonApplicationCallbacks(app), HttpInternetConnectionCheck(urls))
        // The manager is built over the subject and the HTTP-backed observer, so
        // connectivityChanges reflects both the interface state and the server's answer.
        return NeutronConnectivityManagerImpl(network, remote)
    }

    @Test
    fun networkChangesReportWhetherTheRemoteHostAnswers() {
        val events = manager().connectivityChanges.test()
        server.enqueue(MockResponse().setResponseCode(200))
        server.enqueue(MockResponse().setResponseCode(503))

        network.onNext(Connectivity.state(NetworkInfo.State.CONNECTED).build())
        network.onNext(Connectivity.state(NetworkInfo.State.CONNECTED).build())

        // The 200 gives true and the 503 gives false. The first recorded request's path shows the
        // check is sent to countryEndpoint.
        events.assertValues(ConnectivityChangeEvent(true), ConnectivityChangeEvent(false))
        assertEquals("/feeds/networkapp/intl/countrydetection", server.takeRequest().path)
    }

    @Test
    fun redirectAndOtherSuccessCodesCountAsOffline() {
        val events = manager().connectivityChanges.test()
        server.enqueue(MockResponse().setResponseCode(200))
        server.enqueue(MockResponse().setResponseCode(302).setHeader("Location", server.url("/elsewhere")))
        server.enqueue(MockResponse().setResponseCode(200))
        server.enqueue(MockResponse().setResponseCode(204))

        // online, offline (the redirect is not followed), online, offline (204 is not the 200 asked for)
        repeat(4) { network.onNext(Connectivity.state(NetworkInfo.State.CONNECTED).build()) }

        events.assertValues(
            ConnectivityChangeEvent(true),
            ConnectivityChangeEvent(false),
            ConnectivityChangeEvent(true),
            ConnectivityChangeEvent(false)
        )
        // Four changes made exactly four requests. The 302 was answered without a fifth request to
        // /elsewhere.
        assertEquals(4, server.requestCount)
    }
}
