/*
 * A single bridge call that takes a callback name and a JSON string; lifecycle events reach an
 * implementation once it is registered.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.dialog

import android.webkit.JavascriptInterface
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Opens a native dialog described by JSON; the code of the pressed button goes to the JS callback.
 */
interface DialogJsDelegate : DefaultLifecycleObserver {
    @JavascriptInterface
    fun openDialog(callbackName: String, dialogConfig: String)
}
