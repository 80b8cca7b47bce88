/*
 * Sets up a WebApiIntegratingView for the web API and ties it to the host's lifecycle. onCreate
 * must run first: it wires the wrapper, the settings, a WebViewClient that forwards page-finished
 * and error callbacks, a lifecycle observer and the JavaScript bridge. If the view is missing,
 * onCreate reports an error instead. Activity results passed to onActivityResult flow through a
 * shared subject into the bridge, and onDestroy emits a screen-closed analytics event.
 */
package com.ralleria.android.neutron.webapi.integrationapi.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.commons.ui.WebViewLifecycleDelegate
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEvent
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEventListener
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig
import com.ralleria.android.neutron.webapi.internal.WebJsApi
import com.ralleria.android.neutron.webapi.internal.webview.WebApiIntegratingViewWrapper
import dagger.Lazy
import io.reactivex.subjects.PublishSubject

class WebApiLifecycleDelegate(
    private val webApiFactory: Lazy<WebJsApi.Factory>,
    private val analyticsEventListener: AnalyticsEventListener,
    private val webApiIntegratingViewWrapper: WebApiIntegratingViewWrapper,
    private val lifecycleOwner: LifecycleOwner,
    private val webApiIntegratingView: WebApiIntegratingView?,
    private val onClose: () -> Unit,
    private val webConfig: WebConfig,
    private val source: SourceComponent,
    private val pageFinishedCallback: () -> Unit,
    private val receivedErrorCallback: () -> Unit,
    private val appLocalConfig: AppLocalConfig
) {

    /**
     * Handed to the JS API in setupJsApi. A PublishSubject only delivers to subscribers present
     * when a result is emitted and replays nothing.
     */
    private val webApiActivityResults: PublishSubject<ActivityResult> = PublishSubject.create()

    fun onCreate() {
        // A null view means WebView creation failed, so the error callback runs and nothing else
        // is set up.
        if (webApiIntegratingView == null) {
            receivedErrorCallback.invoke()
            return
        }

        webApiIntegratingViewWrapper.init(webApiIntegratingView)
        // Debugging of web contents is enabled in every build that is not a release build.
        webApiIntegratingView.setWebContentsDebugging(!appLocalConfig.isRelease())
        webApiIntegratingView.applyWebViewSettings(
            webViewClient = ActionDelegateWebViewClient(pageFinishedCallback, receivedErrorCallback)
        )
        lifecycleOwner.lifecycle.addObserver(
            WebViewLifecycleDelegate(webApiIntegratingView)
        )
        webApiIntegratingView.setupJsApi()
    }

    fun onActivityResult(activityResult: ActivityResult) {
        webApiActivityResults.onNext(activityResult)
    }

    fun onDestroy() {
        analyticsEventListener.onNext(AnalyticsEvent.ScreenClosed)
    }

    private fun WebView.applyWebViewSettings(
        webViewClient: WebViewClient
    ) {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            displayZoomControls = false
            mediaPlaybackRequiresUserGesture = false
        }
        this.webViewClient = webViewClient
    }

    private fun WebView.setupJsApi() {
        // The Lazy factory is resolved only here, on the first setup.
        webApiFactory.get()
            .setLocalDependencies(onClose, webConfig, source, webApiActivityResults)
            .build()
            .let { webApi: WebJsApi ->
                addJavascriptInterface(webApi, "WebViewAPI")
            }
    }

    interface Factory {
        fun create(
            webApiIntegratingView: WebApiIntegratingView?,
            onClose: () -> Unit,
            webConfig: WebConfig,
            source: SourceComponent,
            pageFinishedCallback: () -> Unit = {},
            receivedErrorCallback: () -> Unit = {}
        ): WebApiLifecycleDelegate
    }
}
