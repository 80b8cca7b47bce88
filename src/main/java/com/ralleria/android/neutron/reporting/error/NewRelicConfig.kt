/*
 * Holds the application token and version string used to start New Relic.
 */
package com.ralleria.android.neutron.reporting.error

data class NewRelicConfig(
    val token: String,
    val applicationVersion: String
)
