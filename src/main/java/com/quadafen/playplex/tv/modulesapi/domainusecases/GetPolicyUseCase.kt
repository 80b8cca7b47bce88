/*
 * Declares a use case that supplies Policy values for a requested PolicyType as an Observable
 * rather than a Single.
 */
package com.quadafen.playplex.tv.modulesapi.domainusecases

import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType

import io.reactivex.Observable

interface GetPolicyUseCase {

    fun execute(policyType: PolicyType) : Observable<Policy>
}
