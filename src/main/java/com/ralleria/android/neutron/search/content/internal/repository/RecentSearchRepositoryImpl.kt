/*
 * Stores recent search queries through RecentSearchDao and stamps each new entry with the current
 * time from CurrentTimeProvider. It also reads back all stored entries and trims them to a maximum
 * count.
 */
package com.ralleria.android.neutron.search.content.internal.repository

import com.sybenia.shared.datetime.CurrentTimeProvider
import com.ralleria.android.neutron.search.content.integrationapi.dao.RecentSearchDao
import com.ralleria.android.neutron.search.content.integrationapi.dao.RecentSearchEntity

import io.reactivex.Completable
import io.reactivex.Single

class RecentSearchRepositoryImpl(
    private val recentSearchDao: RecentSearchDao,
    private val timeProvider: CurrentTimeProvider
) : RecentSearchRepository {

    override fun getRecentSearches(): Single<List<RecentSearchEntity>> {
        return recentSearchDao.getAll()
    }

    override fun addRecentSearch(query: String): Completable {
        return recentSearchDao.insert(
            RecentSearchEntity(query, timeProvider.currentTimeMillis)
        )
    }

    /**
     * fromCallable defers the DAO trim until subscription, so building this Completable touches no
     * storage. An exception thrown by limitEntries becomes the Completable's error.
     */
    override fun removeOldEntries(maxNumberOfEntries: Int): Completable {
        return Completable.fromCallable {
            recentSearchDao.limitEntries(maxNumberOfEntries)
        }
    }
}
