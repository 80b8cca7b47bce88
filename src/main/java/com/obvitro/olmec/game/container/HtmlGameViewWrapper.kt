/*
 * Keeps one WebView at a time for a game screen: setup stores the activity, container and
 * listener, wires the bridge receiver and builds the view, and each activity lifecycle callback
 * maps onto a WebView call. reset and onDestroy detach the view before destroying it, and
 * onDestroy also drops the activity, container and listener. Before setup or after onDestroy,
 * every call finds no view and does nothing. A page's file pick waits in fileChooserCallback from
 * onShowFileChooser until onActivityResult answers it.
 */
package com.obvitro.olmec.game.container

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.obvitro.olmec.game.container.bridge.NickGameContainerJavaScriptBridge

/**
 * Hosts an HTML5 game in a WebView placed in the container given to [setup], and follows the
 * activity's lifecycle. Page loading is reported to the [EventListener]; the game itself talks
 * back through the JavaScript bridge installed as [bridgeName]:
 * `<bridgeName>.nativeCall('{"event":"exit"}')` ends the game, and
 * `{"event":"error","message":"...","critical":true|false}` reports an error. Bridge messages
 * reach the listener on the main thread.
 */
open class HtmlGameViewWrapper(
    private val bridge: NickGameContainerJavaScriptBridge<WebView>,
    private val bridgeName: String
) {

    /**
     * Loading callbacks come from the WebView clients, and the exit and error callbacks come from
     * bridge messages; none arrive once onDestroy has cleared the listener.
     */
    interface EventListener {
        fun onCriticalError(exception: Exception?)
        fun onSilentError(exception: Exception?)
        fun onGameExit()
        fun onGameLoadingStarted()
        fun onGameLoadingError(errorMessage: String?)
        fun onGameLoadingFinished()
    }

    private var activity: AppCompatActivity? = null
    private var container: ViewGroup? = null
    private var eventListener: EventListener? = null
    private var webView: WebView? = null
    /**
     * Every path that replaces or drops this callback first passes it a result or null, so no pick
     * is left open.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    fun setup(activity: AppCompatActivity, container: ViewGroup, eventListener: EventListener) {
        this.activity = activity
        this.container = container
        this.eventListener = eventListener
        bridge.setReceiverCallback(object : NickGameContainerJavaScriptBridge.Callback {
            override fun receive(map: Map<String, Any?>) {
                // Messages are moved onto the activity's UI thread before they touch the listener;
                // once activity is null they are dropped.
                this@HtmlGameViewWrapper.activity?.runOnUiThread { onBridgeMessage(map) }
            }
        })
        createWebView()
    }

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    /**
     * Drops the running game and puts a fresh, empty WebView in its place.
     */
    fun reset() {
        destroyWebView()
        createWebView()
    }

    fun onRestart() {
        webView?.resumeTimers()
    }

    fun onResume() {
        webView?.onResume()
    }

    fun onPause() {
        webView?.onPause()
    }

    fun onStop() {
        // pauseTimers stops JavaScript timers for every WebView in the process, which is why it is
        // paired with resumeTimers in onRestart rather than with onPause and onResume.
        webView?.pauseTimers()
    }

    fun onDestroy() {
        destroyWebView()
        fileChooserCallback?.onReceiveValue(null)
        fileChooserCallback = null
        eventListener = null
        container = null
        activity = null
    }

    fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            webView?.requestFocus()
        }
    }

    /**
     * Frees the WebView's in-memory cache; files on disk stay.
     */
    fun onLowMemory() {
        webView?.clearCache(false)
    }

    /**
     * Lets the page lay itself out again for the new size or orientation.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        // newConfig is not read; the page measures itself again from the resize event.
        webView?.evaluateJavascript(RESIZE_EVENT_SCRIPT, null)
    }

    /**
     * An intent carrying a URL loads that game.
     */
    fun onNewIntent(intent: Intent) {
        intent.dataString?.let { loadUrl(it) }
    }

    /**
     * Hands the files picked for the page's file input back to the page.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes belong to other callers of the activity and are ignored.
        if (requestCode != FILE_CHOOSER_REQUEST_CODE) {
            return
        }
        // parseResult gives null when the pick was cancelled, which tells the page that no file
        // was chosen.
        fileChooserCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        fileChooserCallback = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView() {
        // Without an activity, before setup or after onDestroy, no view is built and webView stays
        // null.
        val host = activity ?: return
        val view = WebView(host)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.settings.mediaPlaybackRequiresUserGesture = false
        view.webViewClient = GameWebViewClient()
        view.webChromeClient = GameChromeClient()
        // The bridge is installed before the view is attached and before any URL loads, so the
        // page can reach it from its first script.
        bridge.create(view, bridgeName)
        container?.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView = view
    }

    private fun destroyWebView() {
        webView?.let {
            container?.removeView(it)
            it.stopLoading()
            it.destroy()
        }
        webView = null
    }

    private fun onBridgeMessage(map: Map<String, Any?>) {
        val listener = eventListener ?: return
        // Events other than exit and error, or a message without an event key, are ignored; e.g.
        // {"event":"exit"} calls onGameExit.
        when (map[KEY_EVENT]) {
            EVENT_EXIT -> listener.onGameExit()
            EVENT_ERROR -> {
                // A missing or non-string message gives an Exception with a null message.
                val error = Exception(map[KEY_MESSAGE] as? String)
                // Only a Boolean true counts as critical; a string "true" or a missing key gives a
                // silent error.
                if (map[KEY_CRITICAL] == true) listener.onCriticalError(error) else listener.onSilentError(error)
            }
        }
    }

    private inner class GameWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            eventListener?.onGameLoadingStarted()
        }

        override fun onPageFinished(view: WebView, url: String?) {
            eventListener?.onGameLoadingFinished()
        }

        /**
         * Only a failure of the page itself counts; a missing image or script of the page does not.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            if (request.isForMainFrame) {
                eventListener?.onGameLoadingError(error.description?.toString())
            }
        }
    }

    private inner class GameChromeClient : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // With no activity, false tells the WebView that no chooser was opened, and the
            // callback is not kept.
            val host: Activity = activity ?: return false
            // A pick still open from before is answered with null before the new callback takes
            // its place.
            fileChooserCallback?.onReceiveValue(null)
            fileChooserCallback = filePathCallback
            host.startActivityForResult(fileChooserParams.createIntent(), FILE_CHOOSER_REQUEST_CODE)
            return true
        }
    }

    private companion object {
        const val FILE_CHOOSER_REQUEST_CODE = 0x6a4e
        const val KEY_EVENT = "event"
        const val KEY_MESSAGE = "message"
        const val KEY_CRITICAL = "critical"
        const val EVENT_EXIT = "exit"
        const val EVENT_ERROR = "error"
        /**
         * Dispatched on window so the page's own resize listeners run as if the window had changed
         * size.
         */
        const val RESIZE_EVENT_SCRIPT = "window.dispatchEvent(new Event('resize'));"
    }
}
