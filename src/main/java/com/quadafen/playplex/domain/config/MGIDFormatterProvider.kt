/*
 * Builds a new MGIDFormatter from the current configuration on each provide call, so it reflects
 * later configuration updates.
 */
package com.quadafen.playplex.domain.config

class MGIDFormatterProvider(private val appConfigurationProvider: AppConfigurationProvider) {

    fun provide(): MGIDFormatter =
        appConfigurationProvider.appConfiguration.let { configuration ->
            MGIDFormatter(configuration)
        }
}
