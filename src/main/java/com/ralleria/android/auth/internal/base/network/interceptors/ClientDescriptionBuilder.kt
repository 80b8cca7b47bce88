/*
 * Turns device facts from DeviceInfoProvider, plus the caller's version and optional id, into one
 * header string.
 */
package com.ralleria.android.auth.internal.base.network.interceptors

import com.ralleria.android.auth.internal.base.network.interceptors.repository.DeviceInfoProvider

/**
 * Builds the Client-Description header: "key=value" pairs joined by ";", describing the platform,
 * the device and the app. Characters a header value cannot carry are replaced by "_".
 */
class ClientDescriptionBuilder(private val deviceInfoProvider: DeviceInfoProvider) {

    /**
     * Example: a device type named PHONE, model "Box 2", system "12", version "3.1" and no id give
     * platform=android;deviceType=phone;deviceModel=Box 2;systemVersion=12;clientVersion=3.1. A
     * null bentoVuid drops its pair through listOfNotNull, and lowercase() ignores the device
     * locale.
     */
    fun createClientDescription(clientVersion: String, bentoVuid: String?): String =
        listOfNotNull(
            "platform" to PLATFORM,
            "deviceType" to deviceInfoProvider.deviceType.name.lowercase(),
            "deviceModel" to deviceInfoProvider.deviceModel,
            "systemVersion" to deviceInfoProvider.systemVersion,
            "clientVersion" to clientVersion,
            bentoVuid?.let { "bentoVuid" to it }
        ).joinToString(separator = ";") { (key, value) -> "$key=${value.toHeaderSafe()}" }

    /**
     * Keeps printable ASCII from space to tilde, except the two separators. For example, "Café;X"
     * becomes "Caf__X".
     */
    private fun String.toHeaderSafe(): String =
        map { if (it in ' '..'~' && it != ';' && it != '=') it else '_' }.joinToString(separator = "")

    private companion object {
        const val PLATFORM = "android"
    }
}
