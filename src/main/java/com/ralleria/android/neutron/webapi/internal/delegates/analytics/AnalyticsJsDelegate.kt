/*
 * Methods exposed to page JavaScript through the WebView bridge for reporting analytics.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.analytics

import android.webkit.JavascriptInterface

interface AnalyticsJsDelegate {
    @JavascriptInterface
    fun reportEvent(eventJson: String)

    @JavascriptInterface
    fun setNavId(navId: String)
}
