/*
 * Read-only hardware facts; implementations fill them in and callers only read them.
 */
package com.sybenia.shared.android.device

/** What the app knows about the device's hardware once [HardwareConfig.init] has run. */
interface DeviceInfo {
    val isRunningOnTv: Boolean
    val isRunningOnFireTv: Boolean

    /** A TV that is not a Fire TV. */
    val isRunningOnAndroidTv: Boolean

    /** The display width in pixels. */
    val deviceWidth: Int

    val isAtLeastQuadCore: Boolean
}
