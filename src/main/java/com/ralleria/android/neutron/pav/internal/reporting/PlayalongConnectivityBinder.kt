/*
 * Forwards every connectivity change to the Unity player as a ConnectEvent carrying the
 * isConnected flag. The subscription starts in init, so it exists as soon as the singleton is
 * injected, and it is handed to SingletonDisposables for disposal.
 */
package com.ralleria.android.neutron.pav.internal.reporting

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager
import com.ralleria.android.neutron.pav.internal.ipc.UnityPlayerEventsSender
import com.ralleria.android.neutron.pav.internal.ipc.event.UnityPlayerEvent

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class PlayalongConnectivityBinder @Inject constructor(
    connectivityManager: NeutronConnectivityManager,
    eventsSender: UnityPlayerEventsSender,
    singletonDisposables: SingletonDisposables
) {

    init {
        singletonDisposables += connectivityManager.connectivityChanges
            .subscribe { eventsSender.sendEventToUnityPlayer(UnityPlayerEvent.ConnectEvent(it.isConnected)) }
    }
}
