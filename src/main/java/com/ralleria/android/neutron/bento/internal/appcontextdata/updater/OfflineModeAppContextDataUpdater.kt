/*
 * Reports connectivity to the app context as offlineMode: "true" when disconnected and "false"
 * when connected, updated on the main thread after each connectivity change. Without a
 * connectivity manager the value stays fixed at "false".
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata.updater

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.modulesapi.connectivitymanager.ConnectivityChangeEvent
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager
import com.quadafen.android.bento.core.AppContextData
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfflineModeAppContextDataUpdater @Inject constructor(
    private val connectivityManager: NeutronConnectivityManager?,
    private val disposables: SingletonDisposables
) : BentoAppContextDataUpdater {

    override fun startUpdating(appContextData: AppContextData) {
        // The connectivity manager is nullable; when it is absent, offlineMode is set once to
        // "false" and no subscription is made.
        if (connectivityManager != null) {
            disposables += connectivityManager.connectivityChanges
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { appContextData.offlineMode = takeOfflineMode(it) }
        } else {
            appContextData.offlineMode = "false"
        }
    }

    /**
     * Inverts the connection flag, so isConnected = false gives "true".
     */
    private fun takeOfflineMode(event: ConnectivityChangeEvent) =
        if (event.isConnected) "false" else "true"
}
