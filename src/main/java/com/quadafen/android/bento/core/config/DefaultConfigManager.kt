/*
 * Emits one Config, built at subscription time without network or storage, so Bento's start can
 * apply it right away.
 */
package com.quadafen.android.bento.core.config

import io.reactivex.Observable

/**
 * Bento's own configuration for an app: every value at its default in Config. Apps that load their
 * configuration elsewhere, or wait for it, replace this through Factory.configManager().
 */
class DefaultConfigManager : ConfigManager {
    override fun loadConfig(appId: String, bentoVersion: String): Observable<Config> =
        Observable.fromCallable { Config(appId, bentoVersion) }
}
