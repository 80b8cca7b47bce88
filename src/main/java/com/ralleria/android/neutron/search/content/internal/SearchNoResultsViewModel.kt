/*
 * Builds the message shown when a search finds nothing by filling the query into the "query"
 * placeholder of a string resource.
 */
package com.ralleria.android.neutron.search.content.internal

import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.common.IText
import com.ralleria.android.neutron.search.content.R

class SearchNoResultsViewModel(val searchModuleTitle: String, query: String) {
    val noResultsText: IText = Text.of(
        Text.of(R.string.search_no_history),
        mapOf(
            "query" to Text.of(query)
        )
    )
}
