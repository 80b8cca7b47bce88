/*
 * Declares a check with the same shape as its neighbours: account fields in, one OperationResult
 * of Unit or ValidationError out through a Single.
 */
package com.ralleria.android.neutron.account.internal.common.usecase

import com.ralleria.android.neutron.auth.usecase.commons.AccountField
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.quadafen.util.OperationResult
import io.reactivex.Single

interface ValidatePasswordMatchesConfirmationUseCase {
    fun execute(vararg fields: AccountField): Single<OperationResult<Unit, ValidationError>>
}
