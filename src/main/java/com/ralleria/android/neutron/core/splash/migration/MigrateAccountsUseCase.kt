package com.ralleria.android.neutron.core.splash.migration

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.migration.model.MigrationError
import com.ralleria.android.auth.api.migration.model.MigrationSuccess
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess

import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

fun MigrationSuccess.makeSuccessResponseAsSingle(): Single<OperationResult<MigrationSuccess, MigrationError>> =
    toOperationSuccess().toSingle()

fun MigrationError.makeErrorResponseAsSingle(): Single<OperationResult<MigrationSuccess, MigrationError>> =
    toOperationError().toSingle()

private fun MigrationError.isDifferentThanNetworkConnectionError() =
    this is MigrationError.NetworkError && networkErrorModel !is NetworkErrorModel.Connection

/**
 * Only Error results qualify. Local errors and non-connection network errors count as
 * unrecoverable, while connection errors stay recoverable.
 */
fun OperationResult<*, MigrationError>.isUnrecoverableError() =
    this is OperationResult.Error && (this.errorData.localError || this.errorData.isDifferentThanNetworkConnectionError())
