/*
 * Defines the three kinds of cell the search results grid can show: a content result, an error row
 * and a no-results row. Each pairs a layout with the binding variable that receives its bindable
 * item and a span-size resource, so the grid adapter can inflate and bind any of them the same
 * way. Content cells take a single column while error and no-results cells use the full column
 * count and span the grid.
 */
package com.ralleria.android.neutron.search.content.internal

import androidx.databinding.ViewDataBinding

import com.ralleria.android.neutron.commons.HomeModel
import com.ralleria.android.neutron.modulesapi.domain.ui.grownups.ErrorDrawableCreator
import com.ralleria.android.neutron.search.content.BR
import com.ralleria.android.neutron.search.content.R
import com.ralleria.android.neutron.search.internal.SearchGridAdapterItem

sealed class SearchContentAdapterItem : SearchGridAdapterItem {
    class Content(
        errorDrawableCreator: ErrorDrawableCreator? = null,
        val homeModel: HomeModel? = null,
        ratingIconVisible: Boolean = true,
        ratingIconUrl: String? = null,
        onClick: ((Int) -> Unit)? = null
    ) :
        SearchContentAdapterItem(), SearchGridAdapterItem.Result {
        override val bindingId: Int = BR.viewModel
        override val layoutId: Int = R.layout.search_content_item
        override val spanSizeId: Int = R.integer.search_grid_single_column
        /**
         * Built once when the cell is created; every argument is optional, so a default Content
         * has a null model and no click handler.
         */
        override val bindableItem = SearchItemViewModel(
            ratingIconVisible,
            errorDrawableCreator,
            homeModel,
            ratingIconUrl,
            onClick
        )
    }

    class Error(
        searchModuleTitle: String
    ) : SearchContentAdapterItem(), SearchGridAdapterItem.Error {
        override val bindingId: Int = BR.viewModel
        override val layoutId: Int = R.layout.search_error_item
        override val spanSizeId: Int = R.integer.search_grid_column_count
        /**
         * The error row binds the module title string itself rather than a view model.
         */
        override val bindableItem = searchModuleTitle
    }

    class NoResults(
        searchModuleTitle: String,
        query: String
    ) : SearchContentAdapterItem(), SearchGridAdapterItem.NoResults {
        override val bindingId: Int = BR.viewModel
        override val layoutId: Int = R.layout.search_content_no_results_item
        override val spanSizeId: Int = R.integer.search_grid_column_count
        override val bindableItem = SearchNoResultsViewModel(searchModuleTitle, query)
    }
}
