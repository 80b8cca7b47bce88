/*
 * Relays UNITY_PLAYER_EVENT_HAPPENED broadcasts to the activity's onEventReceive. It is bound to
 * the activity's own lifecycle, registering on its onCreate and unregistering on its onDestroy.
 * Events sent while the activity is not between those two callbacks are not received.
 */
package com.ralleria.android.neutron.pav.internal.ipc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.neutron.pav.internal.ipc.event.unityPlayerEvent
import com.ralleria.android.neutron.pav.internal.ui.NeutronPlayalongActivity
import javax.inject.Inject

class UnityPlayerEventsReceiver @Inject constructor(
    private val activity: NeutronPlayalongActivity,
    private val intentFilterFactory: IntentFilterFactory
) : BroadcastReceiver(), DefaultLifecycleObserver {

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        activity.registerReceiver(
            this,
            intentFilterFactory.create(UNITY_PLAYER_EVENT_HAPPENED),
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity.unregisterReceiver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, or one without an event, is silently ignored, unlike PavEventsReceiver,
        // which throws.
        intent?.unityPlayerEvent?.let(activity::onEventReceive)
    }
}
