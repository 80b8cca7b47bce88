/*
 * Declares the single bridge call for legal documents, which returns nothing to the page.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.privacy

import android.webkit.JavascriptInterface

interface PrivacyJsDelegate {
    /**
     * Opens the legal document of the given PolicyType name.
     */
    @JavascriptInterface
    fun openPolicy(policyType: String)
}
