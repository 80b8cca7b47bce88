/*
 * Sits under the custom tab and learns the outcome in one of two ways: a local broadcast carrying
 * the redirect URL, or being resumed a second time. Either way it sets the result and finishes.
 * The receiver registered in onCreate is removed in onDestroy.
 */
package com.ralleria.android.auth.internal.mvpd.customtabs

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Opens a TV provider's login page in a custom tab and waits for it. The result is RESULT_OK with
 * the redirect URL in [EXTRA_URL] once [CustomTabRedirectReceiverActivity] receives the redirect,
 * or RESULT_CANCELED when the user comes back without one.
 */
class CustomTabMainActivity : Activity() {

    /**
     * Registered in onCreate before the tab is launched, so a redirect that arrives soon after the
     * launch is not missed.
     */
    lateinit var redirectReceiver: BroadcastReceiver

    private var returnedFromCustomTab = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        redirectReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                onRedirectReceived(intent.getStringExtra(EXTRA_URL))
            }
        }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(redirectReceiver, IntentFilter(ACTION_REDIRECT))
        // Only a fresh start opens the tab. After recreation the flag is restored instead, so the
        // page is not opened twice.
        if (savedInstanceState == null) {
            launchCustomTab()
        } else {
            returnedFromCustomTab = savedInstanceState.getBoolean(STATE_RETURNED, false)
        }
    }

    private fun launchCustomTab() {
        val customTabsIntent = intent.getParcelableExtra<CustomTabsExtendedIntent>(EXTRA_CUSTOM_TABS_INTENT)
        val url = intent.getStringExtra(EXTRA_URL)
        // Missing extras end the activity at once with RESULT_CANCELED, and no tab is opened.
        if (customTabsIntent == null || url == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        customTabsIntent.launchUrl(this, Uri.parse(url))
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows the launch of the custom tab; a later one means the user came
        // back without the provider redirecting.
        if (returnedFromCustomTab) {
            setResult(RESULT_CANCELED)
            finish()
        } else {
            returnedFromCustomTab = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the flag lets a recreated instance that returns from the tab still count the
        // resume as the second one and cancel.
        outState.putBoolean(STATE_RETURNED, returnedFromCustomTab)
    }

    private fun onRedirectReceived(redirectUrl: String?) {
        // A redirect broadcast without a URL is treated like a cancel.
        if (redirectUrl == null) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_URL, redirectUrl))
        }
        // ACTION_CLOSE goes out through the same local manager, for any receiver in the app that
        // listens for it, before this activity finishes.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(ACTION_CLOSE))
        finish()
    }

    override fun onDestroy() {
        // Guarded so onDestroy does not throw when onCreate never reached the receiver assignment.
        if (::redirectReceiver.isInitialized) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(redirectReceiver)
        }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "com.ralleria.android.auth.customtabs.EXTRA_URL"
        const val EXTRA_CUSTOM_TABS_INTENT = "com.ralleria.android.auth.customtabs.EXTRA_CUSTOM_TABS_INTENT"
        internal const val ACTION_REDIRECT = "com.ralleria.android.auth.customtabs.ACTION_REDIRECT"
        internal const val ACTION_CLOSE = "com.ralleria.android.auth.customtabs.ACTION_CLOSE"
        private const val STATE_RETURNED = "returnedFromCustomTab"
    }
}
