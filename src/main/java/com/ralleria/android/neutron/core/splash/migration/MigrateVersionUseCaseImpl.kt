/*
 * Runs account migration, then subscription migration; flatMap drops the accounts result, so only
 * the subscription result is emitted, and an error signal from the accounts Single skips the
 * second step.
 */
package com.ralleria.android.neutron.core.splash.migration

import com.quadafen.util.OperationResult
import io.reactivex.Single
import javax.inject.Inject

internal class MigrateVersionUseCaseImpl @Inject constructor(
    private val migrateAccountsUseCase: MigrateAccountsUseCase,
    private val migrateSubscriptionsUseCase: MigrateSubscriptionsUseCase
) : MigrateVersionUseCase {

    override fun execute(): Single<OperationResult<*, *>> {
        return migrateAccountsUseCase.execute().flatMap { migrateSubscriptionsUseCase.execute() }
    }
}
