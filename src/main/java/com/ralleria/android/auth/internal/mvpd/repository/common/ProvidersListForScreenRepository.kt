/*
 * Loads the list for the given logo schema as a Single of OperationResult, typed with the list L
 * as result and NetworkErrorModel as error.
 */
package com.ralleria.android.auth.internal.mvpd.repository.common

import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * The providers list one screen shows, of entities [E] in a list [L].
 */
interface ProvidersListForScreenRepository<E : BaseMvpdEntity, L : BaseProvidersList<E>> {

    fun getProvidersList(logoSchema: LogoSchema): Single<OperationResult<L, NetworkErrorModel>>
}
