/*
 * A single bridge call; the page gets the height later through its callback, not as a return
 * value.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.notch

import android.webkit.JavascriptInterface

interface NotchJsDelegate {
    /**
     * The height of the display cutout in pixels goes to the named JS callback.
     */
    @JavascriptInterface
    fun getNotchHeight(callbackName: String)
}
