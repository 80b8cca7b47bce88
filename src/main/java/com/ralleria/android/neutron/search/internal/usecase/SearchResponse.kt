/*
 * Holds search result items together with a search module title.
 */
package com.ralleria.android.neutron.search.internal.usecase

import com.quadafen.playplex.main.model.CoreModel

data class SearchResponse(
    val items: List<CoreModel>,
    val searchModuleTitle: String
)
