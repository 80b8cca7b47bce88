/*
 * Builds an OkHttp Interceptor by creating a JSON parser for AuthSuiteBackendError and passing it,
 * with the given access token repository, to AccessTokenInterceptor.
 */
package com.ralleria.android.auth.internal.accesstoken

import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.internal.accesstoken.boundary.AccessTokenInterceptor
import com.ralleria.android.auth.internal.accesstoken.repository.AccessTokenRepository
import com.ralleria.android.auth.internal.base.parsing.boundary.JsonParser
import okhttp3.Interceptor

internal object AccessTokenInterceptorFactory {

  fun create(
    accessTokenRepository: AccessTokenRepository,
    jsonParserFactory: JsonParser.Factory
  ): Interceptor {
    // The object holds no state, so each call to create makes a new parser and interceptor.
    val parser = jsonParserFactory.create(AuthSuiteBackendError::class)
    return AccessTokenInterceptor(
      accessTokenRepository,
      parser
    )
  }
}
