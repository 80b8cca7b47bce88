/*
 * Reads come back as a Single of RecentSearchEntity rows, while adding a query and trimming old
 * entries each report completion or failure as a Completable.
 */
package com.ralleria.android.neutron.search.content.internal.repository

import com.ralleria.android.neutron.search.content.integrationapi.dao.RecentSearchEntity
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The queries the user searched for before.
 */
interface RecentSearchRepository {
    fun getRecentSearches(): Single<List<RecentSearchEntity>>

    fun addRecentSearch(query: String): Completable

    fun removeOldEntries(maxNumberOfEntries: Int): Completable
}
