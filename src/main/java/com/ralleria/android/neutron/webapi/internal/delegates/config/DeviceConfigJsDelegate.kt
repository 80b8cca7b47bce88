/*
 * The page reads the device type by calling getDeviceType().
 */
package com.ralleria.android.neutron.webapi.internal.delegates.config

import android.webkit.JavascriptInterface

interface DeviceConfigJsDelegate {
    @get:JavascriptInterface
    val deviceType: String
}
