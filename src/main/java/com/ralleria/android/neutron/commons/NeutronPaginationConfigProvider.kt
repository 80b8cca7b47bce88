/*
 * Passes the configured page size to pagination and turns paging off when that size is zero or
 * negative.
 */
package com.ralleria.android.neutron.commons

import com.quadafen.playplex.domain.config.PaginationConfigProvider
import com.quadafen.playplex.domain.model.AppConfiguration

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NeutronPaginationConfigProvider @Inject constructor(appConfiguration: AppConfiguration) : PaginationConfigProvider {
    override val pageSize = appConfiguration.pageSize
    override val isEnabled = pageSize > 0
}
