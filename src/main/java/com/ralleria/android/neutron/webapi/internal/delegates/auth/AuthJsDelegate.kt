/*
 * Declares the account and purchase calls a page makes through the JavaScript bridge; most of them
 * answer through a callback name that the page supplies. Because it is a DefaultLifecycleObserver,
 * an implementation gets lifecycle events once it is registered with a Lifecycle.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth

import android.webkit.JavascriptInterface
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Sign-in, subscription and purchase calls of the page; results go to the named JS callbacks.
 */
interface AuthJsDelegate : DefaultLifecycleObserver {
    @JavascriptInterface
    fun getSubscriptionStatus(callbackName: String)

    @JavascriptInterface
    fun getLoggedInStatus(callbackName: String)

    @JavascriptInterface
    fun buySubscription(callbackName: String, productId: String)

    @JavascriptInterface
    fun restorePurchases(callbackName: String)

    @JavascriptInterface
    fun getSubscriptionOptions(callbackName: String)

    @JavascriptInterface
    fun getAccessToken(callbackName: String)

    @JavascriptInterface
    fun getRefreshedAccessToken(callbackName: String)

    @JavascriptInterface
    fun canUnsubscribe(callbackName: String)

    @JavascriptInterface
    fun checkAccessStatus(callbackName: String)

    /**
     * This is the only call here without a callback name, so the page gets no result from it.
     */
    @JavascriptInterface
    fun manageSubscription(productId: String)

    @JavascriptInterface
    fun performMvpdAuthentication(callbackName: String, mvpdCode: String)
}
