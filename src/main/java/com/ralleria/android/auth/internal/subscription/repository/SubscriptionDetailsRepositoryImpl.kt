/*
 * Implements SubscriptionDetailsRepository by forwarding each request to
 * SubscriptionDetailsResponseRepository and converting the raw network stream into the
 * OperationResult type the interface promises. The only state is the two injected collaborators,
 * so calls do not depend on each other or on call order.
 */
package com.ralleria.android.auth.internal.subscription.repository

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.subscription.model.SubscriptionDetailsResponse
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToResult
import com.quadafen.util.OperationResult

import io.reactivex.Single

internal class SubscriptionDetailsRepositoryImpl(
  private val subscriptionDetailsResponseRepository: SubscriptionDetailsResponseRepository,
  private val networkResultMapper: NetworkResultMapper
) : SubscriptionDetailsRepository {

  override fun getSubscriptionDetails(
    providerCode: String,
    providerUserId: String
  ): Single<OperationResult<SubscriptionDetailsResponse, NetworkErrorModel>> {
    // Both provider arguments are passed through unchanged. mapToResult, driven by the mapper,
    // turns the service's output into success or NetworkErrorModel failure.
    return subscriptionDetailsResponseRepository.getSubscriptionDetails(
        providerCode, providerUserId)
        .mapToResult(networkResultMapper)
  }
}
