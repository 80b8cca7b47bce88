/*
 * Picks the screen's header image URL for the device type, so layouts never branch on phone or
 * tablet themselves.
 */
package com.quadafen.playplex.domain.model

import com.sybenia.shared.android.device.type.DeviceType
import com.sybenia.shared.android.device.type.DeviceTypeResolver

/**
 * The header image of the screen for this device: the phone image on phones, the tablet image on
 * tablets; other devices, and a screen without the image, get "".
 */
fun Screen.getHeaderImage(deviceTypeResolver: DeviceTypeResolver): String =
    when (deviceTypeResolver.deviceType) {
        // orEmpty turns a missing URL into "", so every branch returns a non-null string.
        DeviceType.PHONE -> headerImageUrlPhone.orEmpty()
        DeviceType.TABLET -> headerImageUrlTablet.orEmpty()
        else -> ""
    }
