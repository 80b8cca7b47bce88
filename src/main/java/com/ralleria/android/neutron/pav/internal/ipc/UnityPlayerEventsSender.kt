/*
 * Broadcasts a UnityPlayerEvent within this app's package under UNITY_PLAYER_EVENT_HAPPENED, where
 * UnityPlayerEventsReceiver picks it up while its activity is alive.
 */
package com.ralleria.android.neutron.pav.internal.ipc

import android.content.Context
import android.content.Intent
import com.ralleria.android.neutron.pav.internal.ipc.event.UnityPlayerEvent
import com.ralleria.android.neutron.pav.internal.ipc.event.unityPlayerEvent
import javax.inject.Inject

class UnityPlayerEventsSender @Inject constructor(
    private val context: Context
) {
    fun sendEventToUnityPlayer(event: UnityPlayerEvent) {
        context.sendBroadcast(Intent().apply {
            action = UNITY_PLAYER_EVENT_HAPPENED
            `package` = context.packageName
            unityPlayerEvent = event
        })
    }
}
