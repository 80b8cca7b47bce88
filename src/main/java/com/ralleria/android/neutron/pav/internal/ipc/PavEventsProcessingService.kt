/*
 * Processes queued work intents carrying an event key and data string, parses them into a
 * PavEvent, and routes the event. The download handler may consume it; otherwise the event is
 * reported when a PavItem came with the intent and is then broadcast back inside the app package.
 * Injection runs in onCreate before any work, so the lateinit fields are set by the time
 * onHandleWork runs.
 */
package com.ralleria.android.neutron.pav.internal.ipc

import android.content.Intent
import androidx.core.app.JobIntentService
import com.ralleria.android.neutron.commons.utils.ComponentLifecycleEventsProvider
import com.ralleria.android.neutron.modulesapi.pav.model.PavItem
import com.ralleria.android.neutron.pav.internal.download.PavDownloadHandler
import com.ralleria.android.neutron.pav.internal.ipc.event.PavEvent
import com.ralleria.android.neutron.pav.internal.ipc.event.PavEventParser
import com.ralleria.android.neutron.pav.internal.ipc.event.putPavEvent
import com.ralleria.android.neutron.pav.internal.reporting.PavReporter
import dagger.Lazy
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Bridge between the PAV overlay and the application,
 * it processes PavEvent parsed by the [PavEventParser].
 */
class PavEventsProcessingService : JobIntentService() {

    /**
     * Lazy, so the handler is only created on the first get() in onHandleWork.
     */
    @Inject
    internal lateinit var downloadHandler: Lazy<PavDownloadHandler>

    @Inject
    internal lateinit var parser: PavEventParser

    @Inject
    internal lateinit var reporter: PavReporter

    @Inject
    internal lateinit var lifecycleEventProvider: ComponentLifecycleEventsProvider

    /**
     * Injection must come first because emitCreated uses the injected provider.
     */
    override fun onCreate() {
        AndroidInjection.inject(this)
        lifecycleEventProvider.emitCreated()
        super.onCreate()
    }

    override fun onHandleWork(intent: Intent) {
        // Both extras are required; a missing one throws here before parsing.
        val key = intent.getStringExtra("event_key")!!
        val value = intent.getStringExtra("event_data")!!
        Timber.d("PAV UNITY EVENT key: $key value: $value")
        val event = parser.parse(key, value)

        // When the handler returns true the event is neither reported nor broadcast.
        if (downloadHandler.get().handle(event)) return

        // A missing item only skips reporting; the broadcast below still goes out.
        val pavItem = intent.getParcelableExtra<PavItem?>(EXTRA_PAV_ITEM)
        if (pavItem != null) {
            reporter.reportPavEvent(pavItem, event)
        } else {
            Timber.w("No pavItem received. Probably this job was triggered by older version of the application")
        }

        sendEventToPavOverlay(event)
    }

    /**
     * Setting the package to this app's own name limits delivery to its receivers, such as
     * PavEventsReceiver listening for PAV_EVENT_HAPPENED.
     */
    private fun sendEventToPavOverlay(event: PavEvent) {
        Intent().apply {
            action = PAV_EVENT_HAPPENED
            `package` = packageName
            putPavEvent(event)
        }.also(::sendBroadcast)
    }

    companion object {
        /**
         * Lets callers attach the item under EXTRA_PAV_ITEM so onHandleWork can read it back for
         * reporting.
         */
        fun Intent.putPavItem(pavItem: PavItem): Intent {
            return putExtra(EXTRA_PAV_ITEM, pavItem)
        }
    }
}
