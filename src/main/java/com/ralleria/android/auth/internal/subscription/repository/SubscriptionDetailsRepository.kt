/*
 * Declares how subscription details are fetched for a provider code and provider user ID, as a
 * Single that emits an OperationResult holding either the response or a NetworkErrorModel. The
 * companion Factory builds the network service for SubscriptionDetailsResponseRepository through
 * NetworkServicesFactory. It pairs that service with the given NetworkResultMapper inside
 * SubscriptionDetailsRepositoryImpl.
 */
package com.ralleria.android.auth.internal.subscription.repository

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.subscription.model.SubscriptionDetailsResponse
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.quadafen.util.OperationResult

import io.reactivex.Single

internal interface SubscriptionDetailsRepository {
  fun getSubscriptionDetails(
    providerCode: String,
    providerUserId: String
  ): Single<OperationResult<SubscriptionDetailsResponse, NetworkErrorModel>>

  companion object Factory {
    // Builds a new service and wrapper on each call; nothing is cached here.
    fun create(
      networkServicesFactory: NetworkServicesFactory,
      networkResultMapper: NetworkResultMapper
    ): SubscriptionDetailsRepository {
      val repository = networkServicesFactory.create(
          SubscriptionDetailsResponseRepository::class)
      return SubscriptionDetailsRepositoryImpl(
          repository, networkResultMapper)
    }
  }
}
