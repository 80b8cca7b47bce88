package com.ralleria.android.neutron.webapi.integrationapi.webview

import android.content.pm.PackageManager
import timber.log.Timber

// Swallows the known WebView creation failures, rethrows anything else
internal fun Throwable.throwIfNotExpectedWebViewFail() {
    if (this is NoSuchFieldError || this is PackageManager.NameNotFoundException) {
        // Logged as a warning only; the caller goes on without a web view.
        Timber.w(this, "Creating WebView failed")
    } else {
        // Unexpected failures are rethrown unchanged.
        throw this
    }
}
