/*
 * Loads recent search entities on the IO scheduler, reduces them to their keyword strings and
 * wraps the list in an OperationResult.
 */
package com.ralleria.android.neutron.search.content.internal.usecase

import com.ralleria.android.neutron.search.content.integrationapi.dao.RecentSearchEntity
import com.ralleria.android.neutron.search.content.internal.repository.RecentSearchRepository
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class GetRecentSearchItemsUseCase @Inject constructor(
    private val recentSearchRepository: RecentSearchRepository
) {
    /**
     * onErrorReturn turns any failure from the read or the mapping into an OperationError, so this
     * Single emits a result instead of an error. The list keeps whatever order the repository
     * returns.
     */
    fun execute(): Single<OperationResult<List<String>, Throwable>> =
        recentSearchRepository.getRecentSearches()
            .map { toRecentSearchStrings(it) }
            .map { it.toOperationSuccess<List<String>, Throwable>() }
            .onErrorReturn { it.toOperationError() }
            .subscribeOn(Schedulers.io())


    private fun toRecentSearchStrings(recentEntities: List<RecentSearchEntity>) =
        recentEntities.map { it.keyword }
}
