/*
 * Connects the app-wide AudioPlayerHolder to application start: initInApplicationOnCreate passes
 * the Application to it once, and this class keeps nothing else.
 */
package com.ralleria.android.neutron.core.dagger.module

import android.app.Application
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer

/**
 * Sets up the app-wide sound player when the application starts, so that later play/preload calls
 * find it ready.
 */
internal class AudioPlayerInitializer(private val application: Application) : AppScopeInitializer {

    override fun initInApplicationOnCreate() {
        AudioPlayerHolder.initialize(application)
    }
}
