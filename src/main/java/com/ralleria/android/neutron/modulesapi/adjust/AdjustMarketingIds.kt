package com.ralleria.android.neutron.modulesapi.adjust

/**
 * The ids Adjust knows this install by: its own adid and, when tracking is allowed, the Google advertising id.
 */
data class AdjustMarketingIds(
    val adid: String?,
    val googleAdId: String? = null
)
