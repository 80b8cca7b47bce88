/*
 * Loads the search screen, passes any A/B test it carries to the facade, then fetches every page
 * of the first module's feed in turn. It returns all the items, flattened, together with the
 * module title. Any failure along the way becomes an error result rather than an error signal.
 */
package com.ralleria.android.neutron.search.internal.usecase

import com.sybenia.shared.network.util.UrlFormatter
import com.ralleria.android.neutron.modulesapi.domain.ActiveAbTestFacade
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.Module
import com.quadafen.playplex.domain.model.Screen
import com.quadafen.playplex.domain.model.ScreenType
import com.quadafen.playplex.domain.model.UniversalItemsFeed
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class FetchSearchItemsUseCase @Inject constructor(
    private val repo: StaticEndpointRepository,
    private val config: AppConfiguration,
    private val activeAbTestFacade: ActiveAbTestFacade
) {
    fun execute(): Single<OperationResult<SearchResponse, Throwable>> {
        return repo
            .getScreenWithAbTest(config.screensConfiguration.getScreenUrl(ScreenType.SEARCH))
            .map { resp ->
                resp.abTest?.let { abTest -> activeAbTestFacade.update(abTest) }
                resp.screen
            }
            .flatMap { screen ->
                val module = getModule(screen)
                val dataSource = module.dataSource
                val moduleTitle = Single.just(module.title)
                // toList waits for the whole recursive page stream to complete, so the response
                // holds all pages in request order.
                val suggestedItems = fetchAll(dataSource, pageNumber = 1).toList()

                moduleTitle.zipWith(suggestedItems)
            }
            .map { (moduleTitle, data) ->
                SearchResponse(
                    getCoreModels(data),
                    moduleTitle
                )
            }
            .map { it.toOperationSuccess<SearchResponse, Throwable>() }
            .onErrorReturn { it.toOperationError() }
    }

    /**
     * Keeps page order, then item order within each page.
     */
    private fun getCoreModels(feeds: List<UniversalItemsFeed>): List<CoreModel> =
        mutableListOf<CoreModel>().apply {
            feeds.forEach { addAll(it.items) }
        }

    private fun getModule(screen: Screen): Module {
        return screen
            .modules
            .first()
    }

    private fun fetchAll(dataSourceUrl: String, pageNumber: Int): Observable<UniversalItemsFeed> {
        val pageUrl = preparePageUrl(dataSourceUrl, pageNumber)

        return repo.getUniversalItemsFeed(pageUrl)
            .flatMapObservable { feed ->
                // Keep requesting pages while more items may remain
                if (feed.paginationMetadata.page * config.pageSize <=
                    feed.paginationMetadata.totalItems
                ) {
                    // The next page is requested only after this one arrives, and startWith keeps
                    // this page ahead of later ones.
                    fetchAll(dataSourceUrl, pageNumber + 1)
                        .startWith(feed)
                } else {
                    Observable.just(feed)
                }
            }
    }

    private fun preparePageUrl(pageUrl: String, pageNumber: Int): String {
        return UrlFormatter.appendOptionalParam(
            UrlFormatter.appendOptionalParam(pageUrl, "pageNumber", pageNumber),
            "pageSize",
            config.pageSize
        )
    }
}
