/*
 * Bundles client identity, group, roadblock behaviour and two logo color schemas into one data
 * class, so it compares and copies by value.
 */
package com.ralleria.android.neutron.modulesapi.auth.usecase

import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.initialization.model.AuthSuiteClientId

data class AuthConfig(
    val authSuiteClientId: AuthSuiteClientId,
    val authGroup: String,
    val roadblockConfig: AuthRoadblockConfig,
    val pickerLogoColorSchema: LogoSchema,
    val settingsLogoColorSchema: LogoSchema
)
