/*
 * Fetches a policy for each requested type, one at a time, and returns type-policy pairs for the
 * types that resolved to a real policy.
 */
package com.sybenia.android.neutron.legal.usecase

import com.sybenia.android.neutron.modulesapi.legal.GetAvailablePoliciesUseCase
import com.sybenia.android.neutron.modulesapi.legal.GetPolicyUseCase
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable
import javax.inject.Inject

class GetAvailablePoliciesUseCaseImpl @Inject constructor(
    private val getPolicyUseCase: GetPolicyUseCase
) : GetAvailablePoliciesUseCase {
    /**
     * concatMapSingle starts the next fetch only after the previous one ends, so output keeps
     * input order. For example, [A, B, C] with B failing yields [(A, pA), (C, pC)].
     */
    override fun execute(policyTypes: List<PolicyType>): Single<List<Pair<PolicyType, Policy>>> =
        policyTypes.toObservable()
            .concatMapSingle { policyType ->
                policyType.withPolicy()
            }
            .filter { it.policy != Policy.NONE }
            .toList()

    /**
     * A failure for one type becomes Policy.NONE rather than failing the whole list, and the
     * filter in execute then drops it.
     */
    private fun PolicyType.withPolicy(): Single<Pair<PolicyType, Policy>> =
        getPolicyUseCase.execute(this)
            .onErrorReturnItem(Policy.NONE)
            .map { policy -> Pair(this, policy) }

    private val Pair<PolicyType, Policy>.policy: Policy
        get() = second
}
