/*
 * Because the getter is annotated, the page reads the value by calling getConfig().
 */
package com.ralleria.android.neutron.webapi.internal.delegates.config

import android.webkit.JavascriptInterface

/**
 * The app configuration JSON, as the page reads it.
 */
interface ConfigJsDelegate {
    @get:JavascriptInterface
    val config: String
}
