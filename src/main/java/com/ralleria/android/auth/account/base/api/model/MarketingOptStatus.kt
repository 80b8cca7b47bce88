/*
 * Moshi reads and writes these constants as optIn and optOut rather than by their names.
 */
package com.ralleria.android.auth.account.base.api.model

import com.squareup.moshi.Json

/**
 * Whether the user agreed to receive marketing messages.
 */
enum class MarketingOptStatus {
    @Json(name = "optIn") OPT_IN,
    @Json(name = "optOut") OPT_OUT
}
