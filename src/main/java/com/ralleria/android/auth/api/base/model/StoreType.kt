/*
 * Maps each store to the backend string that toString returns, and the enum is annotated to use
 * toString for JSON names with "unknown" as the default. Lookup never returns null, because
 * unmatched strings fall back to UNKNOWN.
 */
package com.ralleria.android.auth.api.base.model

import com.sybenia.shared.android.device.AmazonDeviceDetector
import com.ralleria.android.json.annotation.DefaultJsonNameValue
import com.ralleria.android.json.annotation.UseToStringAsJsonName

@DefaultJsonNameValue("unknown")
@UseToStringAsJsonName
enum class StoreType(internal val backendValue: String) {
    GOOGLE_PLAY("googlePlay"),
    AMAZON_APPSTORE("amazonAppstore"),
    APPSTORE("appStore"),
    ROKU_CHANNEL_STORE("rokuChannelStore"),
    DIRECT_PAYMENTS("directPayments"),
    EMPLOYEE_ACCESS("employeeAccess"),
    UNKNOWN("unknown");

    override fun toString(): String = backendValue

    companion object {
        /**
         * Matching is exact and case-sensitive, so "GooglePlay" gives UNKNOWN.
         */
        fun fromBackendValue(backendValue: String): StoreType {
            StoreType.values().forEach {
                if (it.backendValue == backendValue) {
                    return it
                }
            }

            return UNKNOWN
        }

        fun fromDeviceSetup(): StoreType {
            // Every device that is not detected as Amazon gets GOOGLE_PLAY.
            return if (AmazonDeviceDetector.isAmazonDevice()) {
                AMAZON_APPSTORE
            } else {
                GOOGLE_PLAY
            }
        }
    }
}
