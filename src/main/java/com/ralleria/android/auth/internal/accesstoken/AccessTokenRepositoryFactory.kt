/*
 * Assembles an AccessTokenRepository from three parts: an AccessDataRepository built from the
 * context, optional SSO plugin and environment name, an AccessDataGenerator obtained from the
 * network services factory, and a JSON parser for AuthSuiteBackendError. The factory keeps no
 * state, so each call to create builds new instances of all three.
 */
package com.ralleria.android.auth.internal.accesstoken

import android.content.Context
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.internal.accesstoken.repository.AccessDataGenerator
import com.ralleria.android.auth.internal.accesstoken.repository.AccessDataRepository
import com.ralleria.android.auth.internal.accesstoken.repository.AccessTokenRepository
import com.ralleria.android.auth.internal.accesstoken.repository.AccessTokenRepositoryImpl
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.network.boundary.EnvironmentName
import com.ralleria.android.auth.internal.base.parsing.boundary.JsonParser
import com.ralleria.android.auth.plugins.sso.SsoPlugin

internal object AccessTokenRepositoryFactory {

  fun create(
    context: Context,
    networkServicesFactory: NetworkServicesFactory,
    ssoPlugin: SsoPlugin?,
    environmentName: EnvironmentName,
    jsonParserFactory: JsonParser.Factory
  ): AccessTokenRepository {
    // ssoPlugin may be null here and is passed through unchanged to the AccessDataRepository
    // factory.
    val accessDataRepository =
      AccessDataRepository.Factory.create(
        context,
        ssoPlugin,
        environmentName
      )
    val accessDataGenerator = networkServicesFactory.create(AccessDataGenerator::class)
    val parser = jsonParserFactory.create(AuthSuiteBackendError::class)
    return AccessTokenRepositoryImpl(
      accessDataRepository,
      accessDataGenerator,
      parser
    )
  }
}
