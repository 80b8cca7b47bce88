/*
 * Checks the updaters that fill AppContextData. AppNameUpdater and CmsAppContextDataUpdater copy
 * values from BentoConfig and from a country supplier when started.
 * OfflineModeAppContextDataUpdater follows the connectivity changes and stores offlineMode as the
 * text form of the opposite of isConnected. The test idles the main looper after each event before
 * reading the value.
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata.updater

import android.os.Looper
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.modulesapi.bento.BentoConfig
import com.ralleria.android.neutron.modulesapi.connectivitymanager.ConnectivityChangeEvent
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager
import com.quadafen.android.bento.core.AppContextData
import com.quadafen.playplex.domain.model.CountryCode
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppContextDataUpdatersTest {

    /**
     * Only appName Kids and brandName Toons are read by these assertions.
     */
    private val bentoConfig = BentoConfig(bentoId = "bento-1", appName = "Kids", appId = "Kids 1.0 (10)", brandName = "Toons")

    @Test
    fun appNameAndCmsValuesComeFromTheConfigAndTheCountry() {
        val data = AppContextData()

        AppNameUpdater(bentoConfig).startUpdating(data)
        // The supplier returns DE, and both language and region take that value.
        CmsAppContextDataUpdater({ CountryCode("DE") }, bentoConfig).startUpdating(data)

        // The appName Kids plus the platform name android gives Kids android.
        assertEquals("Kids android", data.appName)
        assertEquals("android", data.platform)
        assertEquals("Toons", data.brand)
        assertEquals("DE", data.language)
        assertEquals("DE", data.region)
    }

    @Test
    fun offlineModeIsTheInverseOfConnectivityAndOnlineWithoutAManager() {
        // A PublishSubject emits only to current subscribers, so startUpdating must subscribe
        // before the first onNext, or the event is lost.
        val changes = PublishSubject.create<ConnectivityChangeEvent>()
        val manager = object : NeutronConnectivityManager {
            override val connectivityChanges: Observable<ConnectivityChangeEvent> = changes
        }
        val data = AppContextData()
        OfflineModeAppContextDataUpdater(manager, SingletonDisposables()).startUpdating(data)

        changes.onNext(ConnectivityChangeEvent(isConnected = false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("true", data.offlineMode)

        changes.onNext(ConnectivityChangeEvent(isConnected = true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("false", data.offlineMode)

        val withoutManager = AppContextData()
        // With no manager there is no event to wait for, so the value is read at once and is
        // false.
        OfflineModeAppContextDataUpdater(null, SingletonDisposables()).startUpdating(withoutManager)
        assertEquals("false", withoutManager.offlineMode)
    }
}
