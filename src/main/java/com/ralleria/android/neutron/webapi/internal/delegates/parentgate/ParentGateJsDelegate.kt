/*
 * A single bridge call, answered through the callback the page names.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.parentgate

import android.webkit.JavascriptInterface

interface ParentGateJsDelegate {
    @JavascriptInterface
    fun openParentGate(callbackName: String)
}
