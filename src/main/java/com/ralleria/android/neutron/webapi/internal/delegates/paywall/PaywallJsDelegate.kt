/*
 * A single bridge call with no arguments and no callback to the page.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.paywall

import android.webkit.JavascriptInterface

interface PaywallJsDelegate {
    @JavascriptInterface
    fun openPaywall()
}
