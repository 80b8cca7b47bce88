/*
 * Holds the WebApiIntegratingView for one WebApiScope. A null argument to init is only logged and
 * leaves the field unset, and a later init replaces the view.
 */
package com.ralleria.android.neutron.webapi.internal.webview

import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingView

import javax.inject.Inject

import timber.log.Timber

@WebApiScope
class WebApiIntegratingViewWrapper @Inject constructor() {

    /**
     * Reading this before a successful init throws UninitializedPropertyAccessException.
     */
    lateinit var webApiIntegratingView: WebApiIntegratingView
        private set

    fun init(webApiIntegratingView: WebApiIntegratingView?) {
        if (webApiIntegratingView == null) {
            Timber.e("WebApiIntegratingView is null")
        } else {
            this.webApiIntegratingView = webApiIntegratingView
        }
    }
}
