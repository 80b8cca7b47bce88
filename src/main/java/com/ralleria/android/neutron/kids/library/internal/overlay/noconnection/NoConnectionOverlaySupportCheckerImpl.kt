/*
 * Allows the overlay only on activities whose class name lacks the debug marker and whose launch
 * intent carries no offline marker extra.
 */
package com.ralleria.android.neutron.kids.library.internal.overlay.noconnection

import android.app.Activity

import java.util.Locale

import kotlin.reflect.jvm.jvmName

class NoConnectionOverlaySupportCheckerImpl : NoConnectionOverlaySupportChecker {

    override fun isNoConnectionOverlaySupportedByActivity(activity: Activity): Boolean {
        return isNotDebugScreen(activity) && isNotInOfflineMode(activity)
    }

    private fun isNotInOfflineMode(activity: Activity) =
        activity.intent.hasExtra(OFFLINE_MODE_ACTIVITY_MARKER).not()

    private fun isNotDebugScreen(activity: Activity) =
        activity::class.jvmName.toLowerCase(Locale.ROOT).contains(DEBUG_ACTIVITY_MARKER).not()

}

private const val DEBUG_ACTIVITY_MARKER = "debug"

const val OFFLINE_MODE_ACTIVITY_MARKER = "offline"
