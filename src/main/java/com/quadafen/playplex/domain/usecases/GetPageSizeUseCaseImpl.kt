/*
 * Reads the page size from the cached configuration and uses 25 when the configured value is 0 or
 * reading the configuration fails.
 */
package com.quadafen.playplex.domain.usecases

import com.quadafen.playplex.domain.Repository
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetPageSizeUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetPageSizeUseCaseImpl @Inject constructor(private val repository: Repository) : GetPageSizeUseCase {
    companion object {
        const val DEFAULT_PAGE_SIZE = 25
    }

    override fun execute(): Single<Int> {
        return repository.getCachedConfiguration()
                .map { appConfig -> appConfig.pageSize.defaultWhenZero(DEFAULT_PAGE_SIZE) }
                .onErrorReturnItem(DEFAULT_PAGE_SIZE)
    }

    private fun Int.defaultWhenZero(other: Int) = if (this == 0) other else this
}
