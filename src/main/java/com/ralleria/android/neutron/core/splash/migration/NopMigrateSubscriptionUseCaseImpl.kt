/*
 * Implements MigrateSubscriptionsUseCase by returning a success result that wraps NothingRestored.
 * It reads no storage and holds no state.
 */
package com.ralleria.android.neutron.core.splash.migration

import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionsRestorationResult
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * For flavors that don't migrate subscriptions: always nothing restored.
 */
class NopMigrateSubscriptionUseCaseImpl : MigrateSubscriptionsUseCase {
    /**
     * Each call returns an equivalent ready result, so calling it repeatedly changes nothing.
     */
    override fun execute(): Single<OperationResult<SubscriptionsRestorationResult, SubscriptionsRestorationResult.Error>> =
        SubscriptionsRestorationResult.NothingRestored.makeSuccessResponseAsSingle()
}
