/*
 * Declares the access method kinds, each paired with the server string for it.
 */
package com.ralleria.android.auth.api.accessstatus.model

import com.ralleria.android.json.annotation.DefaultJsonNameValue
import com.ralleria.android.json.annotation.UseToStringAsJsonName

/**
 * Kind of a [ContentAccessMethod]; [backendValue] is the server's "type" value for it.
 */
@DefaultJsonNameValue("unknown")
@UseToStringAsJsonName
enum class ContentAccessMethodType(val backendValue: String) {
    MVPD("mvpd"),
    FREE_PREVIEW("freePreview"),
    SSO("sso"),
    IN_APP_PURCHASE("inAppPurchase"),
    SOCIAL("social"),
    UNKNOWN("unknown");

    /**
     * Gives the server string, for example "freePreview" for FREE_PREVIEW.
     */
    override fun toString(): String = backendValue

    /**
     * The lookup is case-sensitive. "mvpd" gives MVPD, but "MVPD", null and "unknown" all give
     * UNKNOWN.
     */
    companion object {
        /**
         * A value the SDK does not know maps to [UNKNOWN].
         */
        fun fromBackendValue(backendValue: String?): ContentAccessMethodType =
            values().firstOrNull { it.backendValue == backendValue } ?: UNKNOWN
    }
}
