/*
 * Launches CustomTabMainActivity for a login URL under a fixed request code and turns the returned
 * ActivityResult back into LoginResultData. The requestCode given at construction links the two
 * calls: extractResult treats only results that carry that same code as its own.
 */
package com.ralleria.android.auth.internal.mvpd.customtabs

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.ralleria.android.auth.api.base.androidui.ActivityLauncher
import com.ralleria.android.auth.api.base.androidui.ActivityResult

internal class CustomTabActivityApiImpl(
    private val context: Context,
    private val requestCode: Int
) : CustomTabActivityApi {
    override fun launchCustomTabsActivity(
        activityLauncher: ActivityLauncher,
        url: String,
        customTabsExtendedIntent: CustomTabsExtendedIntent
    ) {
        activityLauncher.launchActivity(createLaunchingIntent(customTabsExtendedIntent, url), requestCode)
    }

    override fun extractResult(activityResult: ActivityResult): LoginResultData {
        // The request code is checked before the result code. A cancelled result from another
        // request therefore yields NotThatRequest, not Cancelled.
        if (activityResult.requestCode != requestCode) {
            return LoginResultData.NotThatRequest
        }

        if (activityResult.resultCode == Activity.RESULT_CANCELED) {
            return LoginResultData.Cancelled
        }

        // Any result code other than RESULT_CANCELED requires the URL extra. Missing data or a
        // missing extra throws IllegalStateException.
        val redirectUrl =
            activityResult.data?.getStringExtra(CustomTabMainActivity.EXTRA_URL)
                ?: throw IllegalStateException("Invalid login flow response. Redirect URL couldn't be obtained.")

        return LoginResultData.Success(redirectUrl)
    }

    private fun createLaunchingIntent(
        customTabsIntent: CustomTabsExtendedIntent,
        url: String
    ): Intent {
        // EXTRA_URL carries the outgoing login URL here, and extractResult reads the redirect URL
        // back under the same key.
        return Intent(context, CustomTabMainActivity::class.java)
            .putExtra(CustomTabMainActivity.EXTRA_CUSTOM_TABS_INTENT, customTabsIntent)
            .putExtra(CustomTabMainActivity.EXTRA_URL, url)
    }
}
