/*
 * Builds one page of content blocks for the container. It loads the screen's modules, wraps them
 * in a PagedModuleFactory that is told the module count, and asks it for the module and items of
 * the requested page. It then turns that into a ContentBlockPage: editorial carousels become an
 * editorial row, and every other template becomes a page of block items. The screen is requested
 * again on each execute call.
 */
package com.ralleria.android.neutron.contentblocks.usecase

import com.ralleria.android.neutron.contentblocks.entity.BlockItem
import com.ralleria.android.neutron.contentblocks.entity.ContentBlockPage
import com.ralleria.android.neutron.contentblocks.entity.toBlockItems
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.Module
import com.quadafen.playplex.domain.model.TemplateType
import com.quadafen.playplex.main.model.CoreModel
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class GetContentBlockPageUseCase @Inject constructor(
    private val getScreenUseCase: GetScreenForContainerUseCase,
    private val staticEndpointRepository: StaticEndpointRepository
) {

    /**
     * The !! expects a success result from the screen use case; a null successData becomes an
     * error in the stream instead of a page.
     */
    private fun getPagedModulesFactory(): Single<PagedModuleFactory> =
        getScreenUseCase.execute()
            .map { operationResult -> operationResult.successData!!.modules }
            .map { modules ->
                PagedModuleFactory(
                    modules,
                    staticEndpointRepository,
                    OnlyLastModuleCanBePaginatedStrategy(modules.size)
                )
            }

    /**
     * Because toMaybe comes from a Single, the returned Maybe either emits one page or fails; it
     * never completes empty.
     */
    fun execute(pageNumber: Int): Maybe<ContentBlockPage> =
        getPagedModulesFactory()
            .flatMap { it.createFor(pageNumber) }
            .flatMap { createContentBlockPage(it.module, it.items, it.totalPagesCount) }
            .toMaybe()

    /**
     * Single.fromCallable defers the item mapping until subscription, so an exception thrown while
     * mapping becomes a stream error.
     */
    private fun createContentBlockPage(
        module: Module,
        items: List<CoreModel>,
        totalPagesCount: Int
    ): Single<ContentBlockPage> =
        Single.fromCallable { mapToBlockItems(items, module) }
            .map {
                // For EDITORIAL_CONTENT_CAROUSEL only the module title and data source are used;
                // the mapped items and totalPagesCount are dropped even though the mapping still
                // runs.
                when (module.templateType) {
                    TemplateType.EDITORIAL_CONTENT_CAROUSEL ->
                        ContentBlockPage.createEditorialRow(
                            module.title,
                            module.dataSource
                        )
                    else ->
                        ContentBlockPage(
                            it,
                            module.parameters.layoutPattern,
                            module.templateType,
                            totalPagesCount
                        )
                }
            }

    /**
     * An empty page becomes a single CoreModel.EMPTY first, so the block item list is never built
     * from an empty input.
     */
    private fun mapToBlockItems(coreModels: List<CoreModel>, module: Module): List<BlockItem> {
        return coreModels.orSingleEmptyElement(module.id).toBlockItems()
    }
}
