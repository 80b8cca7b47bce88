/*
 * Contract to fetch the policies of several types, each paired with its type.
 */
package com.sybenia.android.neutron.modulesapi.legal

import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType
import io.reactivex.Single

interface GetAvailablePoliciesUseCase {
    fun execute(policyTypes: List<PolicyType>): Single<List<Pair<PolicyType, Policy>>>
}
