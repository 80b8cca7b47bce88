/*
 * Hears when the custom tabs service connects, with its client, and when it disconnects.
 */
package com.ralleria.android.auth.internal.mvpd.customtabs

import androidx.browser.customtabs.CustomTabsClient

interface CustomTabsServiceConnectionCallback {

    fun onServiceConnected(client: CustomTabsClient)

    fun onServiceDisconnected()
}
