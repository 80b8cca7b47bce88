/*
 * Treats a data page as paginated once its number reaches the total module count.
 */
package com.ralleria.android.neutron.contentblocks.usecase

internal class OnlyLastModuleCanBePaginatedStrategy(private val allModulesCount: Int) :
    PaginatedModuleDetectionStrategy {

    override fun isPaginated(dataPageNumber: Int): Boolean {
        return dataPageNumber >= allModulesCount
    }
}
