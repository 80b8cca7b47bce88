/*
 * Saves a query to recent searches and then trims the stored entries to MAX_ROOM_ENTRIES (10). The
 * trim runs only after the insert completes and is skipped if the insert fails, and the whole
 * chain subscribes on the IO scheduler.
 */
package com.ralleria.android.neutron.search.content.internal.usecase

import com.ralleria.android.neutron.search.content.internal.repository.RecentSearchRepository

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class AddRecentSearchUseCase @Inject constructor(
    private val recentSearchRepository: RecentSearchRepository
) {

    fun execute(query: String) =
        recentSearchRepository.addRecentSearch(query)
            .andThen(recentSearchRepository.removeOldEntries(MAX_ROOM_ENTRIES))
            .subscribeOn(Schedulers.io())
}

private const val MAX_ROOM_ENTRIES = 10
