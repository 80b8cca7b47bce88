/*
 * A single bridge method; @JavascriptInterface lets page script call openAgeGate with the name of
 * its callback function.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.agegate

import android.webkit.JavascriptInterface

/**
 * Lets a page open the age gate; the outcome (CLOSED, PASSED, FAILED) goes to the named JS callback.
 */
interface AgeGateJsDelegate {
    @JavascriptInterface
    fun openAgeGate(callbackName: String)
}
