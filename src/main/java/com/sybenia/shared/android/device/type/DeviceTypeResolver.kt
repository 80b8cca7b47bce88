/*
 * Implementations decide the device kind; callers only read deviceType.
 */
package com.sybenia.shared.android.device.type

/** Tells whether the app runs on a phone, a tablet or a TV. */
interface DeviceTypeResolver {
    val deviceType: DeviceType
}
