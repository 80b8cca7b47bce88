/*
 * Builds a NeutronCountryHolder twice over the same default preferences to imitate two starts. The
 * first holder stores a country pair through updateCachedModelOrInitialize. The second must find
 * that pair from the preferences alone and report it as outdated. Main-thread scheduling becomes
 * trampoline, so the holder's work runs in step with the test.
 */
package com.ralleria.android.neutron.domain.internal

import android.preference.PreferenceManager
import com.quadafen.playplex.domain.model.CountryCode
import com.quadafen.playplex.domain.model.GeoCountryCode
import com.ralleria.android.neutron.commons.utils.ComponentLifecycleEventsProvider
import com.ralleria.android.neutron.domain.integrationapi.DomainProviderModule
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The detected country is kept in the default preferences, so the next start reads it back.
 */
@RunWith(RobolectricTestRunner::class)
class CountryCacheTest {

    @Before
    fun setUp() {
        // Trampoline makes work sent to the main thread run at once on the calling thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
    }

    /**
     * Each call builds a new store and holder; only the default preferences are shared between
     * calls.
     */
    private fun startedHolder(): NeutronCountryHolder {
        val app = RuntimeEnvironment.getApplication()
        val module = DomainProviderModule()
        val store = module.provideCountryPersistentStore(
            PreferenceManager.getDefaultSharedPreferences(app),
            module.provideJsonParserFactory()
        )
        // emitCreated is called before the holder is built, so the holder receives a component
        // that has already reported created.
        val lifecycleEvents = ComponentLifecycleEventsProvider(app).apply { emitCreated() }
        return NeutronCountryHolder(lifecycleEvents, store, SingletonDisposables())
    }

    @Test
    fun `a stored country is read back on the next start and counts as outdated there`() {
        val firstStart = startedHolder()
        // DE as the country code and AT as the geo country code, so a swap of the two would show
        // in the checks below.
        firstStart.updateCachedModelOrInitialize(
            NeutronCountryHolder.NeutronCountry(CountryCode("DE"), GeoCountryCode("AT"))
        ).blockingAwait()
        // Updated during this start, so it is not outdated.
        assertEquals(false, firstStart.isOutdated)

        val nextStart = startedHolder()
        // Read only from the preferences, so it counts as outdated.
        assertTrue(nextStart.isOutdated)
        assertEquals(CountryCode("DE"), nextStart.getCountryCodeOrInitialize())
        assertEquals(GeoCountryCode("AT"), nextStart.getGeoCountryCodeOrInitialize())
    }
}
