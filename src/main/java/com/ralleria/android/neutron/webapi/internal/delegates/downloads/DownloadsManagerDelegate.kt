/*
 * JavaScript bridge for listing and deleting downloads. Results go back through the named
 * callback, not a return value.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.downloads

import android.webkit.JavascriptInterface

interface DownloadsManagerDelegate {

    @JavascriptInterface
    fun getDownloadItems(callbackName: String)

    @JavascriptInterface
    fun deleteDownloadItems(callbackName: String, ids: Array<String>)

    /**
     * A no-op default that ignores every call.
     */
    companion object STUB : DownloadsManagerDelegate {
        override fun getDownloadItems(callbackName: String) = Unit
        override fun deleteDownloadItems(callbackName: String, ids: Array<String>) = Unit
    }
}
