/*
 * Declares the window-level bridge calls a page can make; none of them returns a value.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.window

import android.webkit.JavascriptInterface

/**
 * Window calls of the page: close, colours, bars, full screen, notch, prerendered page shown.
 */
interface WindowJsDelegate {
    @JavascriptInterface
    fun closeScreen()

    @JavascriptInterface
    fun setBackgroundColor(colorHex: String)

    @JavascriptInterface
    fun setStatusBarVisible(visible: Boolean)

    @JavascriptInterface
    fun setFullScreen(fullScreen: Boolean)

    @JavascriptInterface
    fun setNavigationBarVisible(visible: Boolean)

    /**
     * This method is not annotated, so pages cannot call it; the notch delegate uses it and drops
     * a null height.
     */
    fun getNotchHeight(callback: (notchHeightPx: Int?) -> Unit)

    @JavascriptInterface
    fun onOnboardingLoaded()
}
