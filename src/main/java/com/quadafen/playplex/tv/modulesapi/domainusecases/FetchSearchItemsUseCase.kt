/*
 * Declares a search contract that emits one paged feed of items matching a query, limited to the
 * given entity types, with pages starting at 1 by default.
 */
package com.quadafen.playplex.tv.modulesapi.domainusecases

import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.UniversalItemsFeed

import io.reactivex.Single

interface FetchSearchItemsUseCase {
    fun execute(query: String, entityTypes: Set<EntityType>, pageSize: Int, pageNumber: Int = 1): Single<UniversalItemsFeed>
}
