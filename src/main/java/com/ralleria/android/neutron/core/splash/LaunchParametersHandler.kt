/*
 * Single hook for the launch intent, whichever build's implementation is bound.
 */
package com.ralleria.android.neutron.core.splash

import android.content.Intent

/**
 * Reads build-specific parameters from the intent that launched the app (the production build
 * ignores them).
 */
interface LaunchParametersHandler {
    fun handle(intent: Intent)
}
