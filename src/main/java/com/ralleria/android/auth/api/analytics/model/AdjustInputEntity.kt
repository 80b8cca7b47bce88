/*
 * Carries the adid and gpsAdid strings together as one immutable value.
 */
package com.ralleria.android.auth.api.analytics.model

data class AdjustInputEntity(
    val adid: String,
    val gpsAdid: String
)
