/*
 * Receives PAV_EVENT_HAPPENED broadcasts from the processing service and hands each decoded event
 * to the PavEventsHandler. It adds itself as an observer of the injected lifecycle at
 * construction. Registration then follows that lifecycle's onCreate and unregistration its
 * onDestroy, so it only listens between the two.
 */
package com.ralleria.android.neutron.pav.internal.ipc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.neutron.pav.internal.adapter.PavEventsHandler
import com.ralleria.android.neutron.pav.internal.ipc.event.getPavEvent
import javax.inject.Inject

class PavEventsReceiver @Inject constructor(
    lifecycle: Lifecycle,
    private val context: Context,
    private val pavEventsHandler: PavEventsHandler,
    private val intentFilterFactory: IntentFilterFactory
) : BroadcastReceiver(),
    DefaultLifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        context.registerReceiver(
            this,
            intentFilterFactory.create(PAV_EVENT_HAPPENED),
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent throws here rather than being skipped.
        pavEventsHandler.handleEvent(intent!!.getPavEvent())
    }
}
