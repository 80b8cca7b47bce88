/*
 * A cobranding name with an optional logo URL, handled by CobrandingJsonAdapter.
 */
package com.ralleria.android.auth.api.accessstatus.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cobranding(
    val name: String,
    val logoUrl: String?
)
