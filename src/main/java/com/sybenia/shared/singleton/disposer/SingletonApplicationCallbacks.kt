/*
 * Activity lifecycle and component callbacks are registered with the Application, and each one is
 * also remembered. Later, dispose unregisters every callback added through plusAssign and empties
 * both lists, so the holder can take new callbacks again.
 */
package com.sybenia.shared.singleton.disposer

import android.app.Application
import android.content.ComponentCallbacks
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SingletonApplicationCallbacks @Inject constructor(private val application: Application) {
    private val lifecycleCallbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()
    private val componentCallbacks = mutableListOf<ComponentCallbacks>()

    operator fun plusAssign(lifecycleCallback: Application.ActivityLifecycleCallbacks) {
        lifecycleCallbacks += lifecycleCallback
        application.registerActivityLifecycleCallbacks(lifecycleCallback)
    }

    operator fun plusAssign(componentCallback: ComponentCallbacks) {
        componentCallbacks += componentCallback
        application.registerComponentCallbacks(componentCallback)
    }

    /**
     * Only callbacks added through this instance are unregistered; being internal, it is called by
     * SingletonDisposer in this module.
     */
    internal fun dispose() {
        lifecycleCallbacks.forEach(application::unregisterActivityLifecycleCallbacks)
        lifecycleCallbacks.clear()
        componentCallbacks.forEach(application::unregisterComponentCallbacks)
        componentCallbacks.clear()
    }
}
