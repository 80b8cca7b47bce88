/*
 * Forwards Custom Tabs service connect and disconnect events to a callback held only through a
 * weak reference, so the connection does not keep that callback alive; once it has been collected,
 * events are silently dropped.
 */
package com.ralleria.android.auth.internal.mvpd.customtabs

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import java.lang.ref.WeakReference

internal class SafeCustomTabsServiceConnection(connectionCallback: CustomTabsServiceConnectionCallback) :
    CustomTabsServiceConnection() {

    private val connectionCallbackReference = WeakReference(connectionCallback)

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        connectionCallbackReference.get()?.onServiceConnected(client)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        connectionCallbackReference.get()?.onServiceDisconnected()
    }
}
