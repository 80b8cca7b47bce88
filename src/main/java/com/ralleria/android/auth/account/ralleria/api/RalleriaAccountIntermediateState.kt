/*
 * Two interim states: an in-progress singleton, or an error carrying a NetworkErrorModel.
 */
package com.ralleria.android.auth.account.ralleria.api

import com.ralleria.android.auth.api.base.model.NetworkErrorModel

sealed class RalleriaAccountIntermediateState {
    object InProgress : RalleriaAccountIntermediateState()
    data class Error(val networkError: NetworkErrorModel) :
        RalleriaAccountIntermediateState()
}
