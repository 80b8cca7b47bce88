/*
 * Distinguishes configuration that is unavailable from a fetch that failed with a cause.
 */
package com.ralleria.android.neutron.modulesapi.domain

sealed class AppConfigurationError {
  object AppConfigurationUnavailableError : AppConfigurationError()

  data class AppConfigurationFetchError(val cause: Throwable) : AppConfigurationError()
}
