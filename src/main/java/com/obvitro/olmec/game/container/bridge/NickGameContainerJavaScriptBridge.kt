/*
 * Declares the two calls a host makes on a bridge: create installs it on a view under a name, and
 * setReceiverCallback sets where decoded page messages go. HtmlGameViewWrapper sets the callback
 * in setup before createWebView calls create.
 */
package com.obvitro.olmec.game.container.bridge

/**
 * A JavaScript bridge installed into a game host view T (a WebView): the page calls
 * `<bridgeName>.nativeCall(json)` and the JSON object arrives, as a map, at the receiver callback.
 */
interface NickGameContainerJavaScriptBridge<T> {

    /**
     * Exposes the bridge to the page of [webView] under [bridgeName].
     */
    fun create(webView: T?, bridgeName: String?)

    /**
     * Sets the one receiver of the page's messages.
     */
    fun setReceiverCallback(callback: Callback)

    interface Callback {
        /**
         * One message from the page: JSON objects become maps, arrays lists, JSON null null.
         */
        fun receive(map: Map<String, Any?>)
    }
}
