/*
 * Declares the account migration contract, plus helpers that wrap a migration outcome in a Single
 * of OperationResult and decide whether an error result is unrecoverable.
 */
package com.ralleria.android.neutron.core.splash.migration

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.migration.model.MigrationError
import com.ralleria.android.auth.api.migration.model.MigrationSuccess
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess

import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

interface MigrateAccountsUseCase {
    fun execute(): Single<OperationResult<MigrationSuccess, MigrationError>>
}

fun MigrationSuccess.makeSuccessResponseAsSingle(): Single<OperationResult<MigrationSuccess, MigrationError>> =
    toOperationSuccess<MigrationSuccess, MigrationError>().toSingle()

fun MigrationError.makeErrorResponseAsSingle(): Single<OperationResult<MigrationSuccess, MigrationError>> =
    toOperationError<MigrationSuccess, MigrationError>().toSingle()

private fun MigrationError.isDifferentThanNetworkConnectionError() =
    this is MigrationError.NetworkError && networkErrorModel !is NetworkErrorModel.Connection

/**
 * True only for an Error whose data is flagged as local or is a network error of a kind other than
 * Connection; a success, or a Connection network error that is not local, counts as recoverable.
 */
fun OperationResult<*, MigrationError>.isUnrecoverableError() =
    this is OperationResult.Error && (this.errorData.localError || this.errorData.isDifferentThanNetworkConnectionError())
