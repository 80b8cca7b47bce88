/*
 * Config manager decorator that holds back each loadConfig call until the connectivity stream
 * reports a connected state. It then passes the app id and Bento version unchanged to the wrapped
 * manager and emits whatever configs it returns.
 */
package com.ralleria.android.neutron.bento.internal

import com.ralleria.android.auth.internal.base.extensions.firstMatching
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager
import com.quadafen.android.bento.core.config.Config
import com.quadafen.android.bento.core.config.ConfigManager

import io.reactivex.Observable

class NeutronConfigManagerConnectivityWrapper(
    private val connectivity: NeutronConnectivityManager,
    private val configManager: ConfigManager
) : ConfigManager {
    override fun loadConfig(appId: String, bentoVersion: String): Observable<Config> {
        // Waits for the first connected state before loading the config
        return connectivity.connectivityChanges
                .firstMatching { it.isConnected }
                .flatMapObservable { configManager.loadConfig(appId, bentoVersion) }
    }
}
