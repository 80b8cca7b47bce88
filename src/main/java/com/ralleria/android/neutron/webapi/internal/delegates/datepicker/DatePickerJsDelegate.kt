/*
 * The two openDatePicker overloads let the page either pass a config string or leave it out; as a
 * lifecycle observer, an implementation gets the screen's lifecycle events once it is registered.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.datepicker

import android.webkit.JavascriptInterface
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Opens a date picker; the chosen date (yyyy-MM-dd, empty when none) goes to the named JS callback.
 */
interface DatePickerJsDelegate : DefaultLifecycleObserver {
    @JavascriptInterface
    fun openDatePicker(callbackName: String)

    @JavascriptInterface
    fun openDatePicker(callbackName: String, datePickerConfig: String)
}
