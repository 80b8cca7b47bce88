/*
 * Fetches the full provider list from MvpdOperations with the logo schema bound under the
 * PickerLogo qualifier, and exposes it through GetAllMvpdsDetailsUseCase.
 */
package com.ralleria.android.neutron.auth.usecase.providers

import com.ralleria.android.auth.api.MvpdOperations
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mvpd.model.ProvidersListEntity
import com.ralleria.android.neutron.modulesapi.auth.usecase.PickerLogo
import com.ralleria.android.neutron.modulesapi.auth.usecase.providers.GetAllMvpdsDetailsUseCase
import com.quadafen.util.OperationResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetAllMvpdsDetailsUseCaseImpl @Inject constructor(
    private val mvpdOperations: MvpdOperations,
    @PickerLogo private val logoSchema: LogoSchema
) : GetAllMvpdsDetailsUseCase {

    /**
     * subscribeOn moves the subscription work of the returned Single onto the io scheduler.
     * Results may also be delivered there, so UI callers need their own observeOn.
     */
    override fun execute(): Single<OperationResult<ProvidersListEntity, NetworkErrorModel>> =
        mvpdOperations.getAllMvpds(logoSchema)
            .subscribeOn(Schedulers.io())
}
