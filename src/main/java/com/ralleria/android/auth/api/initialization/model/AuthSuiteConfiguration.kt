/*
 * Bundles the client ID, server environment, country code, locale and Timber setting into one
 * value.
 */
package com.ralleria.android.auth.api.initialization.model

import com.ralleria.android.auth.api.initialization.AuthSuiteFactory
import com.ralleria.android.auth.api.initialization.TimberConfiguration

data class AuthSuiteConfiguration @JvmOverloads constructor(
    val clientId: AuthSuiteClientId,
    val serverEnvironment: AuthSuiteFactory.ServerEnvironment,
    val countryCode: String,
    val locale: AuthSuiteLocale,
    val timberConfiguration: TimberConfiguration = TimberConfiguration.MANUAL
)
