/*
 * Builds the extras passed on from an activity by copying a true "offline" marker from its
 * launching intent into a fresh Bundle, and returns null when there is nothing to copy.
 */
package com.ralleria.android.neutron.kids.library.internal.navigation

import android.app.Activity
import android.os.Bundle
import com.ralleria.android.neutron.modulesapi.common.ActivityExtrasProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActivityExtrasProviderImpl @Inject constructor() : ActivityExtrasProvider {
    /**
     * Starts from an empty Bundle, so takeUnless yields null unless the marker was added; a
     * missing or false "offline" extra gives null.
     */
    override fun provide(activity: Activity): Bundle? {
        return Bundle().apply {
            putOfflineModeMarkerWhenActivityHasOne(activity)
        }.takeUnless { it.isEmpty }
    }

    private fun Bundle.putOfflineModeMarkerWhenActivityHasOne(activity: Activity) {
        if (activity.hasOfflineModeMarker()) {
            putBoolean("offline", true)
        }
    }

    private fun Activity.hasOfflineModeMarker(): Boolean {
        return intent.getBooleanExtra("offline", false)
    }
}
