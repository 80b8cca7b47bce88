/*
 * Looks up the current user's content access method and pairs it with a display title. The
 * authorization check result is narrowed to an authorized method. That method then drives a title
 * lookup, which queries subscription details through the caller-supplied purchase operations only
 * for in-app purchases.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider

import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.internal.base.extensions.mapToNullable
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase
import com.ralleria.android.neutron.modulesapi.settings.grownups.ContentAccessMethodWithTitle
import com.ralleria.android.neutron.modulesapi.settings.grownups.GetContentAccessMethodWithTitleUseCase
import com.quadafen.util.OperationResult
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class GetContentAccessMethodWithTitleUseCaseImpl @Inject constructor(
    private val authCheckUseCase: AuthCheckUseCase
) : GetContentAccessMethodWithTitleUseCase {

    /**
     * Only a successful Authorized check result carries a method forward. The Single title lookup
     * is then flattened into the returned Maybe.
     */
    override fun execute(inAppPurchaseOperations: InAppPurchaseOperations): Maybe<ContentAccessMethodWithTitle> {
        return authCheckUseCase
            .execute()
            .mapToNullable { it.successData as? AuthCheckInfo.Authorized }
            .map { it.contentAccessMethod }
            .flatMapSingleElement { accessMethod ->
                val providerTitle = getProviderTitle(
                    inAppPurchaseOperations = inAppPurchaseOperations,
                    contentAccessMethod = accessMethod
                )

                providerTitle.map { ContentAccessMethodWithTitle(accessMethod, it) }
            }
    }

    private fun getProviderTitle(
        inAppPurchaseOperations: InAppPurchaseOperations,
        contentAccessMethod: ContentAccessMethod
    ): Single<String> {
        // Only in-app purchases need an asynchronous lookup. A cobranded method uses its
        // cobranding name, or an empty string when that is null, and every other method gets an
        // empty title.
        return when (contentAccessMethod) {
            is ContentAccessMethod.InAppPurchase ->
                getSubscriptionTitle(inAppPurchaseOperations, contentAccessMethod.productId)
            is ContentAccessMethod.WithCobranding ->
                Single.just(contentAccessMethod.cobranding?.name.orEmpty())
            else -> Single.just("")
        }
    }

    private fun getSubscriptionTitle(
        inAppPurchaseOperations: InAppPurchaseOperations,
        productId: String
    ): Single<String> {
        return inAppPurchaseOperations.getSubscriptionsDetails(listOf(productId))
            .map { result ->
                when (result) {
                    is OperationResult.Success -> {
                        // Only the first detail is used because exactly one product id was
                        // requested. An empty list or an Error result yields an empty title
                        // instead of failing the stream.
                        if (result.data.isNotEmpty()) result.data[0].title else ""
                    }
                    is OperationResult.Error -> ""
                }
            }
    }
}
