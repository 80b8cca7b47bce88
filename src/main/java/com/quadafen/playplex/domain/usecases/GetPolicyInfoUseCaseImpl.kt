package com.quadafen.playplex.domain.usecases

import com.quadafen.playplex.domain.Repository
import com.quadafen.playplex.domain.model.PolicyInfo
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetPolicyInfoUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * GetPolicyInfoUseCaseImpl is an implementation of the GetPolicyInfoUseCase
 * interface. This class is responsible for retrieving the [PolicyInfo] from the repository.
 *
 * @param repository responsible for [PolicyInfo] data
 */
class GetPolicyInfoUseCaseImpl @Inject constructor(private val repository: Repository) : GetPolicyInfoUseCase {

    /**
     * execute retrieves the [PolicyInfo] from the repository.
     *
     * @return the [PolicyInfo]
     */
    override fun execute(): Single<PolicyInfo> =
        repository.getCachedConfiguration().map {
            // Errors from reading the cached configuration reach the caller as they are; no
            // default is substituted here.
            it.policyInfo
        }
}
