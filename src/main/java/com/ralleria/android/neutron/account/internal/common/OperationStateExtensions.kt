/*
 * Turns an operation state into a validation error: an Error state yields its errorData, and any
 * other state yields NoError.
 */
package com.ralleria.android.neutron.account.internal.common

import com.ralleria.android.neutron.auth.usecase.commons.NoError
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.quadafen.util.OperationState

internal fun OperationState<Any?, ValidationError>.toValidationError(): ValidationError =
    when (val error = this) {
        is OperationState.Error -> error.errorData
        else -> NoError
    }
