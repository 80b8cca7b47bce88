/*
 * Request body whose two fields are both optional.
 */
package com.ralleria.android.auth.internal.activationcode.model

import com.squareup.moshi.Json

/**
 * Request for a new activation code: where on the second screen the user should land, and the
 * TV provider if already known.
 */
data class ActivationDataInputEntity(
    val secondScreenEntryPoint: SecondScreenEntryPoint?,
    val mvpdCode: String?
) {
    enum class SecondScreenEntryPoint {
        /**
         * Moshi reads and writes this constant as "mvpdLogin" rather than its Kotlin name.
         */
        @Json(name = "mvpdLogin") MVPD_LOGIN
    }
}
