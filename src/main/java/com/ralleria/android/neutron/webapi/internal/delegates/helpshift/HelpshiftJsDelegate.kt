/*
 * Declares the two calls a web page can make for Helpshift support through the JavaScript bridge,
 * plus a companion that ignores both.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.helpshift

import android.webkit.JavascriptInterface

interface HelpshiftJsDelegate {
    @JavascriptInterface
    fun getHelpshiftNotifications(callbackName: String)

    @JavascriptInterface
    fun openHelpshift(screenType: String)

    // No-op implementation
    companion object STUB : HelpshiftJsDelegate {
        // Does nothing, so no callback ever reaches the page.
        override fun getHelpshiftNotifications(callbackName: String) {
        }

        override fun openHelpshift(screenType: String) {
        }
    }
}
