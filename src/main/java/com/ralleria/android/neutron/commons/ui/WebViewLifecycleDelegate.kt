package com.ralleria.android.neutron.commons.ui

import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A [DefaultLifecycleObserver] that provides [WebView] lifecycle methods [WebView.onResume] and [WebView.onPause]
 * based on the context which is a [LifecycleOwner]. Also takes care of [WebView] cleanup on [DefaultLifecycleObserver.onDestroy]
 *
 * @param onCriticalError exception handler
 */
class WebViewLifecycleDelegate(
    private val webView: WebView,
    private val onCriticalError: (Exception) -> Unit = {}
) : DefaultLifecycleObserver {

    /**
     * See [WebView.onResume]
     */
    override fun onResume(owner: LifecycleOwner) {
        // WebView failures go to onCriticalError instead of crashing. With the default handler
        // they are dropped.
        try {
            webView.onResume()
        } catch (e: Exception) {
            onCriticalError.invoke(e)
        }
    }

    /**
     * See [WebView.onPause]
     */
    override fun onPause(owner: LifecycleOwner) {
        try {
            webView.onPause()
        } catch (e: Exception) {
            onCriticalError.invoke(e)
        }
    }

    /**
     * see [WebView.destroy]
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Clears the page before destroy. Unlike onResume and onPause, exceptions here are not
        // caught.
        webView.loadUrl("about:blank")
        webView.destroy()
    }
}
