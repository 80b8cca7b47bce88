/*
 * Only the getters are bridge methods, so the page calls getAppName(), getOrigin() and the others,
 * and it cannot set any value.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.config

import android.webkit.JavascriptInterface

/**
 * Values of the app that the page reads.
 */
interface WebConfigJsDelegate {
    @get:JavascriptInterface
    val appName: String

    @get:JavascriptInterface
    val clientId: String

    @get:JavascriptInterface
    val countryCode: String

    @get:JavascriptInterface
    val onboardingConfig: String

    @get:JavascriptInterface
    val origin: String
}
