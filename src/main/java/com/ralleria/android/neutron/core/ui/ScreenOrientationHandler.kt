/*
 * Sets an activity's requested orientation from a map keyed by the resolved device type; a device
 * type with no map entry leaves the activity's current orientation untouched.
 */
package com.ralleria.android.neutron.core.ui

import android.app.Activity

import com.sybenia.shared.android.device.type.DeviceType
import com.sybenia.shared.android.device.type.DeviceTypeResolver

class ScreenOrientationHandler(
    private val deviceTypeResolver: DeviceTypeResolver,
    private val orientationMap: Map<DeviceType, Int>,
) {
    fun applyOrientationTo(activity: Activity) {
        val deviceType = deviceTypeResolver.deviceType
        val screenOrientation = orientationMap[deviceType]
        screenOrientation?.let {
            activity.requestedOrientation = it
        }
    }
}
