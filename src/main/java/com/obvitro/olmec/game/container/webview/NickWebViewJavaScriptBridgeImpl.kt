/*
 * Registers a JavaScript interface on a WebView under a given name. Its nativeCall forwards JSON
 * strings to the shared map conversion and receiver callback.
 */
package com.obvitro.olmec.game.container.webview

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.obvitro.olmec.game.container.bridge.NickGameContainerJavaScriptBridgeImpl
import timber.log.Timber

class NickWebViewJavaScriptBridgeImpl : NickGameContainerJavaScriptBridgeImpl<WebView>() {
    @SuppressLint("AddJavascriptInterface")
    override fun create(webView: WebView?, bridgeName: String?) {
        // A null WebView throws, but a null or empty bridge name only logs and skips registration.
        if (webView == null) {
            throw IllegalArgumentException("WebView cannot be null ...")
        }

        if (bridgeName.isNullOrEmpty()) {
            Timber.e("Invalid Input parameters, skipping creating JS Bridge ...")
            return
        }
        webView.addJavascriptInterface(WebViewJSInterface(), bridgeName)
    }

    private inner class WebViewJSInterface : JSInterface() {
        /**
         * This annotation is what lets page scripts call the method.
         */
        @JavascriptInterface
        override fun nativeCall(jsonMapObject: String) {
            processJSONMap(jsonMapObject)
        }
    }
}
