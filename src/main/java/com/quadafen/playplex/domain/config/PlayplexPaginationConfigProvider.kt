/*
 * Reads the page size once at construction, so later configuration changes are ignored; a size of
 * zero or below disables pagination.
 */
package com.quadafen.playplex.domain.config

/**
 * Provide info about pagination of Playplex.
 */
class PlayplexPaginationConfigProvider(
    appConfigurationProvider: AppConfigurationProvider
) : PaginationConfigProvider {

    override val pageSize: Int = appConfigurationProvider.appConfiguration.pageSize

    override val isEnabled: Boolean = pageSize > 0
}
