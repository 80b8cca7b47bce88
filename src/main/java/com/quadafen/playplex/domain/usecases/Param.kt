/*
 * Bundles optional use case inputs: sortOrder defaults to SortOrder.DEFAULT and every other field
 * defaults to null.
 */
package com.quadafen.playplex.domain.usecases

import com.quadafen.playplex.domain.model.Season
import com.quadafen.playplex.domain.model.SortOrder

data class Param(
    val sortOrder: SortOrder? = SortOrder.DEFAULT,
    val season: Season? = null,
    val pageSize: Int? = null,
    val pageNumber: Int? = null,
    val episodeLink: String? = null
)
