/*
 * Bundles the app configuration, auth config and auth check repository into one injectable value,
 * so a consumer takes a single dependency; as a data class it also gets value equality and copy.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider

import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig
import com.quadafen.playplex.domain.model.AppConfiguration
import javax.inject.Inject

data class AppAuthDataHolder @Inject constructor(
    val appConfiguration: AppConfiguration,
    val authConfig: AuthConfig,
    val authCheckInfoRepository: AuthCheckInfoRepository
)
