/*
 * Helpers that wrap subscription restoration results into single-item Rx streams of
 * OperationResult and classify failed results.
 * mapSubscriptionRestorationResultToSingleOperationResult sends Success and NothingRestored to the
 * success wrapper and Error to the error wrapper. isUnrecoverableError then inspects an error's
 * model so a caller can decide whether to mark migration finished.
 */
@file:JvmName("MigrateSubscriptionsUseCaseKt")

package com.ralleria.android.neutron.core.splash.migration

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionsRestorationResult
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

internal fun SubscriptionsRestorationResult.makeSuccessResponseAsSingle(): Single<OperationResult<SubscriptionsRestorationResult, SubscriptionsRestorationResult.Error>> =
    toOperationSuccess<SubscriptionsRestorationResult, SubscriptionsRestorationResult.Error>().toSingle()

internal fun SubscriptionsRestorationResult.Error.makeErrorResponseAsSingle(): Single<OperationResult<SubscriptionsRestorationResult, SubscriptionsRestorationResult.Error>> =
    toOperationError<SubscriptionsRestorationResult, SubscriptionsRestorationResult.Error>().toSingle()

private fun isDifferentThanNetworkConnectionError(errorModel: InAppPurchaseErrorModel): Boolean {
    // True only for network errors other than a connection failure; a Connection error, or an
    // error that is not a network error, gives false.
    return errorModel.isNetworkError && errorModel.networkError !is NetworkErrorModel.Connection
}

internal fun OperationResult<out SubscriptionsRestorationResult, SubscriptionsRestorationResult.Error>.isUnrecoverableError(): Boolean {
    return this is OperationResult.Error && with(errorData.errorModel) {
        // This return exits isUnrecoverableError itself; a Success result gives false before
        // errorData is read, and any store error counts as unrecoverable.
        return isStoreError || isDifferentThanNetworkConnectionError(this)
    }
}

internal fun mapSubscriptionRestorationResultToSingleOperationResult(
    it: SubscriptionsRestorationResult
): Single<OperationResult<SubscriptionsRestorationResult, SubscriptionsRestorationResult.Error>> {
    // NothingRestored is reported as a success, not an error.
    return when (it) {
        is SubscriptionsRestorationResult.Success,
        SubscriptionsRestorationResult.NothingRestored ->
            it.makeSuccessResponseAsSingle()
        is SubscriptionsRestorationResult.Error ->
            it.makeErrorResponseAsSingle()
    }
}
