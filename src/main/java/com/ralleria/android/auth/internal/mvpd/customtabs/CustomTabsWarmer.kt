package com.ralleria.android.auth.internal.mvpd.customtabs

import android.content.Context
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

/**
 * Keeps at most one binding, client and session, and drops all of them on disconnect or cancel.
 */
internal class CustomTabsWarmer(
    private val context: Context,
    private val packageResolver: CustomTabsPackageResolver,
) : CustomTabsServiceConnectionCallback {

    private var customTabsSession: CustomTabsSession? = null
    private var client: CustomTabsClient? = null
    private var connection: CustomTabsServiceConnection? = null

    /**
     * Creates new custom tabs session if it was not created before, otherwise the existing one will be
     * returned. If there is no [CustomTabsClient] defined then [null] will be returned as long as there is no
     * [CustomTabsClient] a custom tabs session cannot be created.
     *
     */
    fun createOrGetSession(callback: CustomTabsCallback? = null): CustomTabsSession? =
        client?.let {
            // A new session is created when none exists or a callback is given; calls without a
            // callback get the existing session.
            if (customTabsSession == null || callback != null) {
                customTabsSession = it.newSession(callback)
            }
            customTabsSession
        } ?: run {
            customTabsSession = null
            null
        }

    fun scheduleCustomTabsWarmUp() {
        // Nothing is bound again once connected, and with no Custom Tabs package no binding
        // happens, so sessions stay null.
        if (client != null) {
            return
        }
        packageResolver.findBestCustomTabsPackage()?.let {
            connection = SafeCustomTabsServiceConnection(this)
            CustomTabsClient.bindCustomTabsService(
                context,
                it,
                connection!!,
            )
        }
    }

    fun cancelCustomTabsWarmUp() {
        connection?.let {
            // This only acts when a binding was made, so without one the client and session are
            // left unchanged.
            context.unbindService(it)
            client = null
            customTabsSession = null
            connection = null
        }
    }

    override fun onServiceConnected(client: CustomTabsClient) {
        this.client = client
        // WARMUP_AVAILABLE is passed as the warmup flags argument.
        this.client?.warmup(WARMUP_AVAILABLE)
    }

    override fun onServiceDisconnected() {
        client = null
        customTabsSession = null
    }

    private companion object {
        const val WARMUP_AVAILABLE = 0L
    }
}
