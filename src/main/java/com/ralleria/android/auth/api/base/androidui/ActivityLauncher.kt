package com.ralleria.android.auth.api.base.androidui

import android.content.Intent

/**
 * Something that can start an activity, optionally for a result.
 */
interface ActivityLauncher {

    /**
     * With a request code the activity is started for a result, without one it is just started.
     */
    fun launchActivity(intent: Intent, requestCode: Int? = null)
}
