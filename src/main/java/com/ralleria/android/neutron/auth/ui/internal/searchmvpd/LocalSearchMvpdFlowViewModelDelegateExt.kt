/*
 * Adds MVPD-specific behavior to a generic local search delegate. It reports an analytics event
 * after each successful local search and turns the filtered provider entities into adapter items.
 * An empty filter result becomes a single no-results item that carries the query.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd

import com.ralleria.android.auth.api.mvpd.model.MvpdEntity
import com.ralleria.android.neutron.auth.ui.internal.picker.providers.MvpdReporter
import com.ralleria.android.neutron.search.internal.viewmodel.LocalSearchGenericFlowViewModelDelegate
import com.ralleria.android.neutron.search.internal.viewmodel.SearchGenericAllData
import javax.inject.Inject

class LocalSearchMvpdFlowViewModelDelegateExt @Inject internal constructor(
    private val reporter: MvpdReporter
) : LocalSearchGenericFlowViewModelDelegate.Extension<MvpdEntity, Nothing?, SearchMvpdAdapterItem> {

    override fun onLocalSearchSuccess(query: String, items: List<MvpdEntity>) {
        reporter.onMvpdSearched()
    }

    override fun createAdapterItems(
        query: String,
        filteredItems: List<MvpdEntity>,
        allData: SearchGenericAllData<MvpdEntity, Nothing?>,
        mapper: (MvpdEntity) -> SearchMvpdAdapterItem
    ): List<SearchMvpdAdapterItem> {
        // For example, the query "xyz" matching no entity yields exactly one NoResults item built
        // from "xyz", so the returned list is never empty.
        return if (filteredItems.isEmpty()) {
            listOf(
                SearchMvpdAdapterItem.NoResults(
                    SearchMvpdNoResultsViewModel(
                        query
                    )
                )
            )
        } else {
            // Mapping into an ArrayList presized to the input gives one item per entity, in the
            // same order.
            filteredItems.mapTo(ArrayList(filteredItems.size), mapper)
        }
    }

}
