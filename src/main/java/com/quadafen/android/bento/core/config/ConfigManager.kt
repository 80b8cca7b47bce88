/*
 * Bento applies every Config the returned Observable emits, on the main thread.
 */
package com.quadafen.android.bento.core.config

import io.reactivex.Observable

/**
 * Loads the Bento configuration for an app id.
 */
interface ConfigManager {
    fun loadConfig(appId: String, bentoVersion: String): Observable<Config>
}
