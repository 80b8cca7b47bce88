/*
 * Read-only device facts that ClientDescriptionBuilder writes into its header.
 */
package com.ralleria.android.auth.internal.base.network.interceptors.repository

import com.sybenia.shared.android.device.type.DeviceType

interface DeviceInfoProvider {
    val deviceType: DeviceType
    val deviceModel: String
    val systemVersion: String
}
