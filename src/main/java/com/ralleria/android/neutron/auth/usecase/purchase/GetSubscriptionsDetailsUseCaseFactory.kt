/*
 * Builds subscription-details use cases around a caller-supplied InAppPurchaseOperations and the
 * injected app configuration. The promotion variant wraps a new base use case that shares the same
 * operations instance.
 */
package com.ralleria.android.neutron.auth.usecase.purchase

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.quadafen.playplex.domain.model.AppConfiguration
import javax.inject.Inject

class GetSubscriptionsDetailsUseCaseFactory @Inject constructor(
    private val appConfiguration: AppConfiguration
) {
    fun create(operations: InAppPurchaseOperations) = GetSubscriptionsDetailsUseCase(
        appConfiguration,
        operations
    )

    fun createGetPromotionSubscriptionsDetailsUseCase(operations: InAppPurchaseOperations) =
        GetPromotionSubscriptionsDetailsUseCase(
            appConfiguration,
            create(operations)
        )
}
