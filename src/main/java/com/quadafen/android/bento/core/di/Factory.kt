/*
 * Bento builds its ObjectGraph from this, so overriding configManager changes where start gets the
 * Config; the default returns a new DefaultConfigManager per get.
 */
package com.quadafen.android.bento.core.di

import com.quadafen.android.bento.core.config.ConfigManager
import com.quadafen.android.bento.core.config.DefaultConfigManager

/**
 * Bento's default dependencies; apps subclass it to replace one (e.g. a config manager that waits for the
 * network).
 */
open class Factory {
    open fun configManager(): ObjectGraph.Factory<ConfigManager> = object : ObjectGraph.Factory<ConfigManager> {
        override fun get(linker: ObjectGraph.Linker): ConfigManager = DefaultConfigManager()
    }
}
