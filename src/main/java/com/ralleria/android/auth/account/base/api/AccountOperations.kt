/*
 * Declares the account calls the app can make. Each returns a Single of OperationResult whose
 * error side is a NetworkErrorModel.
 */
package com.ralleria.android.auth.account.base.api

import com.ralleria.android.auth.account.base.api.model.AccountDetailsInputEntity
import com.ralleria.android.auth.account.base.api.model.AccountDetailsOutputEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * Operations on the signed-in account, whatever provider it came from.
 */
interface AccountOperations {

    fun getAccountDetails(): Single<OperationResult<AccountDetailsOutputEntity, NetworkErrorModel>>

    /**
     * Operations that have nothing to return use Unit as their success value, as
     * untieAccountFromMvpd does too.
     */
    fun updateAccountDetails(accountDetailsInput: AccountDetailsInputEntity): Single<OperationResult<Unit, NetworkErrorModel>>

    /**
     * Removes the TV provider link from the account.
     */
    fun untieAccountFromMvpd(): Single<OperationResult<Unit, NetworkErrorModel>>
}
