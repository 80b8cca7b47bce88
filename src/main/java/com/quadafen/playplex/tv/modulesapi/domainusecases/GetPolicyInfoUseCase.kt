/*
 * Declares a use case that emits a single PolicyInfo value through an RxJava Single.
 */
package com.quadafen.playplex.tv.modulesapi.domainusecases

import com.quadafen.playplex.domain.model.PolicyInfo

import io.reactivex.Single

interface GetPolicyInfoUseCase {

    fun execute(): Single<PolicyInfo>
}
