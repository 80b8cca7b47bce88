/*
 * Maps a one-based data page number onto a module and, for the paginated module, onto that
 * module's own page. createFor picks the module and adds a page parameter to its data source URL.
 * It then fetches the feed and wraps the result with a total page count. Every step asks the
 * injected strategy the same question, so the chosen module, page number and count stay
 * consistent.
 */
package com.ralleria.android.neutron.contentblocks.usecase

import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.Module
import com.quadafen.playplex.domain.model.PaginationMetadata
import com.quadafen.playplex.utils.addPageNumberUrlParam
import io.reactivex.Single
import kotlin.math.ceil

internal class PagedModuleFactory(
    private val allModules: List<Module>,
    private val staticEndpointRepository: StaticEndpointRepository,
    private val paginatedModuleDetectionStrategy: PaginatedModuleDetectionStrategy
) {

    fun createFor(dataPageNumber: Int): Single<ModulePaginationSetup> {
        val module = getModule(dataPageNumber)
        val pageNumber = calculateModulePageNumber(dataPageNumber)

        return Single
            .fromCallable { module.dataSource.addPageNumberUrlParam(pageNumber) }
            .flatMap(staticEndpointRepository::getUniversalItemsFeed)
            .map { ModulePaginationSetup(module, calculatePagesCount(dataPageNumber, it.paginationMetadata), it.items) }
    }

    private fun calculateModulePageNumber(dataPageNumber: Int) =
        if (isPaginated(dataPageNumber)) {
            // With 3 modules and data page 4 flagged as paginated, the last module's own page is 4
            // - 3 + 1 = 2.
            dataPageNumber - allModules.size + 1
        } else {
            null
        }

    private fun getModule(dataPageNumber: Int) =
        if (isPaginated(dataPageNumber)) {
            allModules.last()
        } else {
            // Data page 1 maps to index 0, and a page number below 1 throws.
            allModules[dataPageNumber - 1]
        }

    private fun calculatePagesCount(dataPageNumber: Int, paginationMetadata: PaginationMetadata) =
        if (isPaginated(dataPageNumber) &&
            paginationMetadata.pageSize > 0
        ) {
            // With 3 modules, 25 items and page size 10, this gives 3 - 1 + ceil(2.5) = 5.
            allModules.size - 1 + ceil(paginationMetadata.totalItems.toFloat() / paginationMetadata.pageSize).toInt()
        } else {
            // A zero page size or a non-paginated page gives one page per module.
            allModules.size
        }

    private fun isPaginated(dataPageNumber: Int) =
        paginatedModuleDetectionStrategy.isPaginated(dataPageNumber)
}
