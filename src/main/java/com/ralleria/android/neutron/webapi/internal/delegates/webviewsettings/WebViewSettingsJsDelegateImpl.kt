/*
 * Exposes scroll and zoom switches to the JS delegate interface by reading and writing the
 * injected WebApiIntegratingView.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.webviewsettings

import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingView
import javax.inject.Inject

@WebApiScope
internal class WebViewSettingsJsDelegateImpl @Inject constructor(
    private val webApiIntegratingView: WebApiIntegratingView
) : WebViewSettingsJsDelegate {

    override var scrollEnabled: Boolean
        get() = webApiIntegratingView.scrollEnabled
        set(value) {
            webApiIntegratingView.scrollEnabled = value
        }

    /**
     * The getter reads builtInZoomControls at once, but the setter posts the write to the view's
     * queue, so a read straight after a set can still return the old value.
     */
    override var zoomEnabled: Boolean
        get() = webApiIntegratingView.settings.builtInZoomControls
        set(value) { webApiIntegratingView.post { webApiIntegratingView.settings.builtInZoomControls = value } }
}
