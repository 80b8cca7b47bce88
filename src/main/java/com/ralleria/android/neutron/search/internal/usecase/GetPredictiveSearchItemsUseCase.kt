/*
 * Fetches predictive search terms for a query from the configured service, wrapping the list or
 * any failure in an operation result.
 */
package com.ralleria.android.neutron.search.internal.usecase

import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.utils.toUrlEncode
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single
import javax.inject.Inject

class GetPredictiveSearchItemsUseCase @Inject constructor(
    private val appConfiguration: AppConfiguration,
    private val repository: StaticEndpointRepository
) {

    fun execute(query: String): Single<OperationResult<List<String>, Throwable>> {
        return Single
            .just(appConfiguration.searchPredictiveServiceUrl)
            .map { it.replace("{searchTerm}", query.toUrlEncode()) }
            .flatMap(repository::getPredictiveSearchItems)
            .map { it.toOperationSuccess<List<String>, Throwable>() }
            .onErrorReturn { it.toOperationError() }
    }
}
