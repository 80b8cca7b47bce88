/*
 * Holds the settings AuthSuiteInternalFactory reads to build the suite: client, device, country
 * and locale data for the network layer, plus the logging configuration it applies first.
 */
package com.ralleria.android.auth.internal.initialization.boundary

import com.sybenia.shared.android.device.type.DeviceType
import com.ralleria.android.auth.api.initialization.TimberConfiguration
import com.ralleria.android.auth.api.initialization.model.AuthSuiteLocale
import com.ralleria.android.auth.internal.base.network.boundary.NetworkConfiguration

data class AuthSuiteInternalConfiguration(
    val clientInfo: ClientInfo,
    val deviceType: DeviceType,
    val countryCode: String,
    val locale: AuthSuiteLocale,
    val networkConfiguration: NetworkConfiguration,
    val timberConfiguration: TimberConfiguration,
)
