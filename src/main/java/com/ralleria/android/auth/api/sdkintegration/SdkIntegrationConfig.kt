/*
 * Carries the client id and country code together as one value.
 */
package com.ralleria.android.auth.api.sdkintegration

data class SdkIntegrationConfig(
    val clientId: String,
    val countryCode: String
)
