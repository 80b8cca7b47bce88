/*
 * Three device kinds, with a shortcut property for the tablet check.
 */
package com.sybenia.shared.android.device.type

/** The kind of device the app runs on, as [DeviceTypeResolver] sees it. */
enum class DeviceType {
    PHONE,
    TABLET,
    TV;

    val isTablet: Boolean
        get() = this == TABLET
}
