/*
 * Creates window delegates that share the scope's view, activity and lifecycle.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.window

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingView
import javax.inject.Inject

@WebApiScope
internal class WindowJsDelegateFactoryImpl @Inject constructor(
    private val webApiIntegratingView: WebApiIntegratingView,
    private val activity: FragmentActivity,
    private val lifecycle: Lifecycle
) : WindowJsDelegateFactory {

    /**
     * Each call builds a fresh delegate and adds it as an observer of the injected lifecycle, so
     * its onDestroy runs when that lifecycle is destroyed; each call adds one more observer.
     */
    override fun create(onClose: () -> Unit): WindowJsDelegate =
        WindowJsDelegateImpl(
            activity,
            webApiIntegratingView,
            onClose
        ).also { lifecycle.addObserver(it) }
}
