/*
 * Bridges a page's notch height request to a height-reporting function given at construction,
 * forwarding each reported height to the named JavaScript callback.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.notch

import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor

class NotchJsDelegateImpl(private val jsExecutor: JsExecutor,
    private val getNotchHeight: ((height: Int) -> Unit) -> Unit) : NotchJsDelegate {
    override fun getNotchHeight(callbackName: String) {
        getNotchHeight {
            jsExecutor.executeJsFunction(callbackName, it)
        }
    }
}
