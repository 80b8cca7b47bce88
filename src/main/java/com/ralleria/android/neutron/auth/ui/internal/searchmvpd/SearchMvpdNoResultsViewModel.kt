/*
 * Holds the texts of the no-results row: a string resource combined with the typed query under the
 * key "query", plus a fixed extra line.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd

import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.common.IText

class SearchMvpdNoResultsViewModel(query: String) {
    val noResultsText: IText = Text.of(
        Text.of(R.string.search_no_history),
        mapOf(
            "query" to Text.of(query)
        )
    )
    val noResultsExtraText = Text.of(R.string.search_no_results_extra)
}
