/*
 * Declares the storage-limit calls that page JavaScript can make, each naming the callback that a
 * result goes to, and supplies STUB, which ignores every call.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.storagelimit

import android.webkit.JavascriptInterface

interface StorageLimitDelegate {
    @JavascriptInterface
    fun getStorageLimit(callbackName: String)

    @JavascriptInterface
    fun getMaxStorageLimit(callbackName: String)

    /**
     * No range check is made on newLimit here.
     */
    @JavascriptInterface
    fun setStorageLimit(callbackName: String, newLimit: Long)

    // No-op implementation
    companion object STUB : StorageLimitDelegate {
        override fun getStorageLimit(callbackName: String) {}

        override fun getMaxStorageLimit(callbackName: String) {}

        override fun setStorageLimit(callbackName: String, newLimit: Long) {}
    }
}
