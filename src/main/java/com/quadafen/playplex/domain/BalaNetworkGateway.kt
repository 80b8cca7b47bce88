/*
 * Declares policy reads as Observables; getPolicy matches StaticEndpointRepository's signature, so
 * one implementation serves both interfaces.
 */
package com.quadafen.playplex.domain

import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyInfo
import io.reactivex.Observable

interface BalaNetworkGateway {

    fun getPolicyInfo() : Observable<PolicyInfo>

    fun getPolicy(endpoint: String) : Observable<Policy>
}
