/*
 * The getter and setter are both bridge methods, so the page can read and change both scrolling
 * and zoom.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.webviewsettings

import android.webkit.JavascriptInterface

interface WebViewSettingsJsDelegate {
    @get:JavascriptInterface
    @set:JavascriptInterface
    var scrollEnabled: Boolean

    @get:JavascriptInterface
    @set:JavascriptInterface
    var zoomEnabled: Boolean
}
