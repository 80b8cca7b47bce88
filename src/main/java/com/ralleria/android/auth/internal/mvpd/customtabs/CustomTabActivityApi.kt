/*
 * Covers both halves of one round trip: launching starts the activity through the given launcher,
 * and extractResult turns the returned ActivityResult into LoginResultData.
 */
package com.ralleria.android.auth.internal.mvpd.customtabs

import com.ralleria.android.auth.api.base.androidui.ActivityLauncher
import com.ralleria.android.auth.api.base.androidui.ActivityResult

/**
 * Starts [CustomTabMainActivity] for a login page and reads back what it returned.
 */
internal interface CustomTabActivityApi {

    fun launchCustomTabsActivity(
        activityLauncher: ActivityLauncher,
        url: String,
        customTabsExtendedIntent: CustomTabsExtendedIntent
    )

    fun extractResult(activityResult: ActivityResult): LoginResultData
}
