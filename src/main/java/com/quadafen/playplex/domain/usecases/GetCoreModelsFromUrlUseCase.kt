/*
 * Fetches the items of a universal feed for an endpoint and turns any failure into a logged error
 * and an empty list.
 */
package com.quadafen.playplex.domain.usecases

import com.quadafen.playplex.domain.Repository
import com.quadafen.playplex.main.model.CoreModel
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class GetCoreModelsFromUrlUseCase @Inject constructor(
    private val repository: Repository,
) {
    fun execute(endpoint: String): Single<List<CoreModel>> {
        // A blank endpoint is filtered out, which leaves flatMapSingle with no value; it then
        // signals NoSuchElementException, so the recovery below also yields an empty list.
        val single = Single.fromCallable { endpoint }
            .filter { it.isNotBlank() }
            .flatMapSingle { repository.getUniversalItemsFeed(endpoint) }
            .map { it.items }
        return onErrorRecover(single)
    }

    private fun onErrorRecover(
        source: Single<List<CoreModel>>
    ): Single<List<CoreModel>> {
        return source
            .onErrorResumeNext { throwable ->
                Timber.e(throwable)
                Single.just(emptyList())
            }
    }
}
