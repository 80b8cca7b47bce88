/*
 * Shows the paywall web page in a web view, taking its URL and WebConfig from the launching intent
 * and locking orientation by device type. An injected factory builds a WebApiLifecycleDelegate
 * around the web view; the delegate is started before the page loads, then receives activity
 * results and destruction. The delegate closes this activity through a finish callback and hides
 * the progress indicator through the loading view.
 */
package com.ralleria.android.neutron.paywall.internal.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import com.sybenia.shared.android.device.type.DeviceType
import com.sybenia.shared.android.device.type.DeviceTypeResolverImpl
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.neutron.commons.ui.BaseNeutronActivity
import com.ralleria.android.neutron.commons.ui.ViewCoveredByKeyboardWorkaround
import com.ralleria.android.neutron.modulesapi.common.FlavorUiConfigurable
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.paywall.R
import com.ralleria.android.neutron.paywall.internal.navigator.WEB_URL
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingLoadingView
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiLifecycleDelegate
import com.quadafen.playplex.dagger.Injectable

import javax.inject.Inject

class PaywallActivity : BaseNeutronActivity(), Injectable, FlavorUiConfigurable {

    @Inject
    lateinit var webApiLifecycleDelegateFactory: WebApiLifecycleDelegate.Factory
    private lateinit var webApiLifecycleDelegate: WebApiLifecycleDelegate
    private val deviceType = lazy { DeviceTypeResolverImpl(this).deviceType }
    /**
     * Throws if the launching intent lacks the WEB_URL extra.
     */
    private val url: String by lazy { intent.getStringExtra(WEB_URL)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.paywall_activity)
        // Phones get sensor portrait; every other device type gets sensor landscape.
        requestedOrientation = getScreenOrientation(deviceType.value)

        val webApiWebView = findViewById<WebApiIntegratingLoadingView>(R.id.paywallLoadingWebView).webView
        val onFinish: () -> Unit = { finish() }
        val webConfig = intent.getParcelableExtra<WebConfig>("WEB_CONFIG_KEY")!!

        // Passes finish as the close callback and the loading view's hideProgress as the
        // load-complete callback.
        webApiLifecycleDelegate = webApiLifecycleDelegateFactory.create(
            webApiWebView,
            onFinish,
            webConfig,
            SourceComponent.PAYWALL,
            findViewById<WebApiIntegratingLoadingView>(R.id.paywallLoadingWebView)::hideProgress
        ).also {
            it.onCreate()
        }
        // The web view is nullable, in which case nothing is loaded.
        webApiWebView?.loadUrl(url)

        ViewCoveredByKeyboardWorkaround.applyFor(this)
    }

    override fun onDestroy() {
        // Releases the delegate before the activity itself tears down.
        webApiLifecycleDelegate.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded regardless of request code, leaving filtering to the delegate.
        webApiLifecycleDelegate.onActivityResult(ActivityResult(requestCode, resultCode, data))
    }

    private fun getScreenOrientation(type: DeviceType): Int =
        when (type) {
            DeviceType.PHONE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
}
