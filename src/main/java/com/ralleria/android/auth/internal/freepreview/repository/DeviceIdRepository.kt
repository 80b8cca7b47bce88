/*
 * Exposes the id as a single read-only property.
 */
package com.ralleria.android.auth.internal.freepreview.repository

/**
 * The Android id of this device.
 */
interface DeviceIdRepository {
    val deviceId: String
}
