/*
 * WebViewClient that turns page-load outcomes into two callbacks. Every finished page fires
 * pageFinishedCallback, and load failures are logged and then fire receivedErrorCallback.
 */
package com.ralleria.android.neutron.webapi.integrationapi.webview

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

class ActionDelegateWebViewClient(
    private val pageFinishedCallback: () -> Unit,
    private val receivedErrorCallback: () -> Unit
) : WebViewClient() {

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        Timber.e("WebClient received http error: " + errorResponse.statusCode + " for url=" + request.url)
        // Failures of subresources such as images or scripts are only logged; only a main-frame
        // HTTP error counts as a failed page.
        if (request.isForMainFrame)
            receivedErrorCallback.invoke()
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        Timber.e("WebClient received SSL error: $error")
        // Unlike the other errors, SSL errors are reported with no main-frame check.
        receivedErrorCallback.invoke()
    }

    /**
     * Like HTTP errors, only main-frame load errors are reported as a failure.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        Timber.d("WebClient received error: ${error.description} (code: ${error.errorCode})")
        if (request.isForMainFrame)
            receivedErrorCallback.invoke()
    }

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        Timber.d("WebClient received error: $description (code: $errorCode)")
        receivedErrorCallback.invoke()
    }

    override fun onPageFinished(view: WebView, url: String) {
        // Fires for each finished page, whatever its url.
        pageFinishedCallback.invoke()
    }
}
