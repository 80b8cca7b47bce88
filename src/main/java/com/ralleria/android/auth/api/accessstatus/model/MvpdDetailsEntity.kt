/*
 * Wraps one required cobranding value parsed from JSON.
 */
package com.ralleria.android.auth.api.accessstatus.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MvpdDetailsEntity(
    val cobranding: Cobranding
)
