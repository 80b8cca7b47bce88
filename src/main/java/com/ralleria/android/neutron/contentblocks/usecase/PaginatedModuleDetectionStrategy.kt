/*
 * Decides whether a one-based data page belongs to the paginated module.
 */
package com.ralleria.android.neutron.contentblocks.usecase

internal interface PaginatedModuleDetectionStrategy {
    fun isPaginated(dataPageNumber: Int): Boolean
}
