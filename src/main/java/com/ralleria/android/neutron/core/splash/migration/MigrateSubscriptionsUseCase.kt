/*
 * Runs the subscription migration as a Single that emits one OperationResult: a
 * SubscriptionsRestorationResult on success or its Error type on failure.
 */
package com.ralleria.android.neutron.core.splash.migration

import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionsRestorationResult
import com.quadafen.util.OperationResult
import io.reactivex.Single

interface MigrateSubscriptionsUseCase {
    fun execute(): Single<OperationResult<SubscriptionsRestorationResult, SubscriptionsRestorationResult.Error>>
}
