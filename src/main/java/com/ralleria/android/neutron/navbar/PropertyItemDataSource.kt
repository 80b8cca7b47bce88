/*
 * Adapts FetchNavigationItemsUseCase to SimpleDataSource so a paged list can load navigation
 * items.
 */
package com.ralleria.android.neutron.navbar

import com.ralleria.android.neutron.commons.SimpleDataSource
import com.ralleria.android.neutron.navbar.internal.usecases.FetchNavigationItemsUseCase
import com.quadafen.playplex.domain.model.NavigationItem
import com.quadafen.playplex.domain.model.PaginatedData
import io.reactivex.Maybe
import javax.inject.Inject

class PropertyItemDataSource @Inject constructor(
    private val useCase: FetchNavigationItemsUseCase,
) : SimpleDataSource<NavigationItem, NavigationItem>() {

    /**
     * pageSize is ignored: the use case receives only the page number, and its result is turned
     * into a Maybe.
     */
    override fun getDataWithPagination(pageSize: Int, pageNumber: Int): Maybe<out PaginatedData<NavigationItem>> =
        useCase.execute(pageNumber).toMaybe()

    /**
     * Every index gets NavigationItem.EMPTY as its empty value, and toAdapterItem returns the item
     * itself because both type parameters are NavigationItem.
     */
    override fun emptyAt(index: Int) = NavigationItem.EMPTY
    override fun NavigationItem.toAdapterItem(index: Int) = this
}
