/*
 * Chooses between two drawable resource ids on each call, by asking the ActivityManager whether
 * the device is a low-RAM device.
 */
package com.ralleria.android.neutron.commons.utils

import android.app.ActivityManager
import android.content.Context
import androidx.annotation.DrawableRes
import javax.inject.Inject

/**
 * Picks the lighter drawable on devices short of memory (a low-RAM device), where large
 * backgrounds risk running out of memory.
 */
class OptimizedDrawableResolver @Inject constructor(private val context: Context) {

    @DrawableRes
    fun chooseOptimizedDrawable(@DrawableRes highMemoryDrawableId: Int, @DrawableRes lowMemoryDrawableId: Int): Int {
        // If the service is missing or is not an ActivityManager, the as? cast gives null and the
        // elvis falls back to false, so the high-memory drawable is returned.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val isLowMemoryDevice = activityManager?.isLowRamDevice ?: false
        return if (isLowMemoryDevice) lowMemoryDrawableId else highMemoryDrawableId
    }
}
