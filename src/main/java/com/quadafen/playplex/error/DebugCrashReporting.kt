/*
 * Sends nothing anywhere: both CrashReporting calls only write a debug-level line to Android's Log
 * under the DebugCrashReporting tag, including the interaction name.
 */
package com.quadafen.playplex.error

import android.app.Application
import android.util.Log

class DebugCrashReporting : CrashReporting {
    override fun init(application: Application) {
        Log.d("DebugCrashReporting", "Crash reporting initialized")
    }

    override fun setInteractionName(interactionName: String) {
        Log.d("DebugCrashReporting", "setInteractionName($interactionName)")
    }
}
