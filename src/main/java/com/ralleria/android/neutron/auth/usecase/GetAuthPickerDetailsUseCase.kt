/*
 * Gathers what the auth picker needs into one result: subscription details from in-app purchase
 * operations, and top MVPD details. execute zips the two Singles, so it emits only after both have
 * succeeded, and an error signalled by either fails the combined Single. A subscription failure
 * modelled as the error side of OperationResult is still a success value, so it passes through
 * inside the result.
 */
package com.ralleria.android.neutron.auth.usecase

import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.neutron.auth.usecase.providers.GetTopMvpdsDetailsUseCase
import com.ralleria.android.neutron.auth.usecase.purchase.GetSubscriptionsDetailsUseCaseFactory
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.NeutronSubscriptionDetailsEntity
import com.quadafen.util.OperationResult

import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

import javax.inject.Inject

class GetAuthPickerDetailsUseCase @Inject constructor(
    private val getSubscriptionsDetailsUseCaseFactory: GetSubscriptionsDetailsUseCaseFactory,
    private val inAppPurchaseOperationsFactory: InAppPurchaseOperationsFactory,
    private val topMvpdDetailsUseCase: GetTopMvpdsDetailsUseCase
) {

    fun execute(): Single<AuthPickerDetailsResult> {
        // The pair is destructured in zip order: subscriptions first, MVPDs second.
        return executeSubscriptionDetailsUseCase().zipWith(topMvpdDetailsUseCase.execute())
            .map { (subsDetailsResult, mvpdResult) ->
                AuthPickerDetailsResult(subsDetailsResult, mvpdResult)
            }
    }

    private fun executeSubscriptionDetailsUseCase(): Single<OperationResult<List<NeutronSubscriptionDetailsEntity>, InAppPurchaseErrorModel>> {
        // The factory supplies the operations. A new subscription-details use case is built from
        // them each time this lambda runs.
        return inAppPurchaseOperationsFactory.executeOnOperations { operations ->
            getSubscriptionsDetailsUseCaseFactory.create(operations).execute()
        }
    }
}
