/*
 * Turns the redirect intent into an in-process broadcast. onCreate registers a receiver for
 * ACTION_CLOSE, then sends ACTION_REDIRECT with the intent's data string as EXTRA_URL, and
 * finishes when the close arrives. onDestroy removes the receiver. The receiver is registered
 * first so that a close sent in answer to the redirect always finds a listener.
 */
package com.ralleria.android.auth.internal.mvpd.customtabs

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Receives the provider's redirect to the app's login callback URL and hands it to the waiting
 * [CustomTabMainActivity]; closes once that activity is done, or at once if none is waiting.
 */
class CustomTabRedirectReceiverActivity : Activity() {

    lateinit var closeReceiver: BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        closeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                finish()
            }
        }
        broadcastManager.registerReceiver(closeReceiver, IntentFilter(CustomTabMainActivity.ACTION_CLOSE))
        val redirect = Intent(CustomTabMainActivity.ACTION_REDIRECT)
            .putExtra(CustomTabMainActivity.EXTRA_URL, intent.dataString)
        // sendBroadcast returns false when no receiver matched ACTION_REDIRECT. In that case
        // nothing would ever send the close, so the activity ends itself.
        if (!broadcastManager.sendBroadcast(redirect)) {
            finish()
        }
    }

    override fun onDestroy() {
        // Reading an unset lateinit throws, and onCreate may have stopped before the assignment.
        if (::closeReceiver.isInitialized) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver)
        }
        super.onDestroy()
    }
}
