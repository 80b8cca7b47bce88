/*
 * Exercises EuDsmCountryCodeHandlerImpl over one CountryModifiedEventRouterImpl and one
 * preferences file shared by the whole test. Each handler() call builds a fresh handler over those
 * shared objects and starts its subscription, so a second handler in one test acts like a later
 * launch. Events are sent through the router, and their effect is read back through
 * processCurrentCountryCode and the restart counter.
 */
package com.ralleria.android.neutron.country.config.internal

import android.content.Context
import com.ralleria.android.neutron.modulesapi.core.splash.init.AppRestarter
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEvent
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * EU digital single market: the country the user had when the entitlement began is kept and
 * overrides the detected one; when it is given up, the app restarts if it was using another country.
 */
@RunWith(RobolectricTestRunner::class)
class EuDsmCountryCodeHandlerImplTest {

    /**
     * Holds the stored country between handlers within one test.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("eudsm-test", Context.MODE_PRIVATE)
    private val router = CountryModifiedEventRouterImpl()
    /**
     * Counts calls to the AppRestarter passed to every handler.
     */
    private var restarts = 0

    /**
     * Subscribes right away with the given flag, so router events sent after this call reach the
     * handler.
     */
    private fun handler(euDsmEnabled: Boolean = true) = EuDsmCountryCodeHandlerImpl(
        prefs,
        router,
        object : AppRestarter {
            override fun restart() {
                restarts++
            }
        },
        SingletonDisposables()
    ).also { it.startSubscription(euDsmEnabled) }

    @Test
    fun storedCountryOverridesTheDetectedOneUntilDeleted() {
        val handler = handler()
        // With nothing stored yet, the detected country comes back unchanged.
        assertEquals("DE", handler.processCurrentCountryCode("DE"))
        // Stores the country the handler last processed, DE here.
        router.send(CountryModifiedEvent.InitialCountryUpdated)

        // travelling: detected GB, the stored DE is used, also after a new launch
        assertEquals("DE", handler.processCurrentCountryCode("GB"))
        // A second handler with the flag off still returns the stored DE. Reading the stored
        // country does not depend on the flag; only reacting to events does, as the last test
        // shows.
        assertEquals("DE", handler(euDsmEnabled = false).processCurrentCountryCode("GB"))

        router.send(CountryModifiedEvent.InitialCountryDeleted)

        // One restart, because the stored DE being given up differed from the detected GB.
        assertEquals(1, restarts)
        assertEquals("GB", handler.processCurrentCountryCode("GB"))
    }

    @Test
    fun deletingTheCountryInUseDoesNotRestart() {
        val handler = handler()
        handler.processCurrentCountryCode("DE")
        router.send(CountryModifiedEvent.InitialCountryUpdated)

        // The stored DE is also the detected country, so giving it up changes nothing in use.
        router.send(CountryModifiedEvent.InitialCountryDeleted)

        assertEquals(0, restarts)
    }

    @Test
    fun deletingWhenNoCountryIsStoredDoesNotRestart() {
        val handler = handler()
        assertEquals("DE", handler.processCurrentCountryCode("DE"))

        // Nothing was stored, because no update event followed, so there is nothing to give up.
        router.send(CountryModifiedEvent.InitialCountryDeleted)

        assertEquals(0, restarts)
    }

    @Test
    fun disabledEuDsmIgnoresCountryEvents() {
        val handler = handler(euDsmEnabled = false)
        handler.processCurrentCountryCode("DE")
        router.send(CountryModifiedEvent.InitialCountryUpdated)

        // The update event was ignored, so nothing is stored and the detected GB comes back.
        assertEquals("GB", handler.processCurrentCountryCode("GB"))
    }
}
