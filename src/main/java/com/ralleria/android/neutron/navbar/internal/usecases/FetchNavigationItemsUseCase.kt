/*
 * Chains two StaticEndpointRepository calls inside one Single. The first resolves the home
 * screen's navigation, whose dataSource URL, with page number and page size appended, drives the
 * second. The injected AppConfiguration supplies both the home screen URL and the page size, so
 * the same configuration governs every page.
 */
package com.ralleria.android.neutron.navbar.internal.usecases

import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.NavigationItems
import com.quadafen.playplex.domain.model.ScreenType
import com.quadafen.playplex.utils.addPageNumberUrlParam
import com.quadafen.playplex.utils.addPageSizeUrlParam
import io.reactivex.Single
import javax.inject.Inject

/**
 * Fetches one page of the navigation bar's property items: the home screen feed names the
 * navigation data source, which is then asked for the page, in the configured page size.
 */
class FetchNavigationItemsUseCase @Inject constructor(
    private val repository: StaticEndpointRepository,
    private val config: AppConfiguration
) {
    /**
     * flatMap starts the second request only after the first succeeds; an error from getNavigation
     * ends the Single without the second call. takeIf keeps the page size only when it is
     * positive: 20 stays 20, while 0 or -1 becomes null.
     */
    fun execute(pageNumber: Int): Single<NavigationItems> =
        repository.getNavigation(config.screensConfiguration.getScreenUrl(ScreenType.HOME))
            .flatMap { navigation ->
                repository.getNavigationItems(
                    navigation.dataSource
                        .addPageNumberUrlParam(pageNumber)
                        .addPageSizeUrlParam(config.pageSize.takeIf { it > 0 })
                )
            }
}
