/*
 * Exposes account detail reads, updates and unlinking from the MVPD. Each call goes to the
 * AccountAccessGateway, and its Single is passed through mapToResult with the shared
 * NetworkResultMapper. The class keeps no state, so calls can run in any order. Callers always get
 * an OperationResult whose error side is a NetworkErrorModel.
 */
package com.ralleria.android.auth.account.base.internal

import com.ralleria.android.auth.account.base.api.AccountOperations
import com.ralleria.android.auth.account.base.api.model.AccountDetailsInputEntity
import com.ralleria.android.auth.account.base.api.model.AccountDetailsOutputEntity
import com.ralleria.android.auth.account.base.internal.gateway.AccountAccessGateway
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToResult
import com.quadafen.util.OperationResult

import io.reactivex.Single

class AccountOperationsImpl(
        private val accountAccessGateway: AccountAccessGateway,
        private val networkResultMapper: NetworkResultMapper
) : AccountOperations {

    /**
     * Only this call carries data on success; the update and untie calls below report success as
     * Unit.
     */
    override fun getAccountDetails(): Single<OperationResult<AccountDetailsOutputEntity, NetworkErrorModel>> =
            accountAccessGateway.getAccountDetails().mapToResult(networkResultMapper)

    override fun updateAccountDetails(accountDetailsInput: AccountDetailsInputEntity): Single<OperationResult<Unit, NetworkErrorModel>> =
            accountAccessGateway.updateAccountDetails(accountDetailsInput).mapToResult(networkResultMapper)

    override fun untieAccountFromMvpd(): Single<OperationResult<Unit, NetworkErrorModel>> =
            accountAccessGateway.untieAccountFromMvpd().mapToResult(networkResultMapper)
}
