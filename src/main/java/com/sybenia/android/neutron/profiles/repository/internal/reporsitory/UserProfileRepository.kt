/*
 * Wraps the remote social-operations API for profiles. Fetching unwraps the profiles field from
 * the response, and selecting a profile chains an auth check after the remote call.
 */
package com.sybenia.android.neutron.profiles.repository.internal.reporsitory

import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase
import com.quadafen.util.OperationResult
import com.quadafen.util.flatMapOnSuccess
import com.quadafen.util.mapSuccessResult
import io.reactivex.Single
import javax.inject.Inject

class UserProfileRepository
@Inject constructor(
    private val ralleriaSocialOperations: RalleriaSocialOperations,
    private val authCheckUseCase: AuthCheckUseCase
) {
    fun fetchProfileList(): Single<OperationResult<List<ProfileOutput>, NetworkErrorModel>> {
        return ralleriaSocialOperations.getProfiles()
            .mapSuccessResult { it.profiles }
    }

    // Whatever the auth check returns on success is replaced by the requested profileId, so
    // callers get back the same id they passed in.
    fun selectProfile(profileId: String): Single<OperationResult<String, NetworkErrorModel>> {
        return ralleriaSocialOperations.selectProfile(profileId)
            .flatMapOnSuccess {
                authCheckUseCase.execute(false)
            }
            .mapSuccessResult { profileId }
    }
}
