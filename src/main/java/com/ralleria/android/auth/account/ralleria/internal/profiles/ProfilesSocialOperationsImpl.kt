/*
 * Exposes profile listing, lookup, creation, selection, deletion and update as RxJava Singles that
 * yield an OperationResult holding either the response payload or a NetworkErrorModel. Each method
 * forwards its arguments to the gateway and passes the gateway's Single through mapToResult with
 * the injected NetworkResultMapper. The class keeps no state of its own beyond those two
 * collaborators, so its calls need no particular order here. Profile data for create and update is
 * wrapped in ProfileInputEntity before it reaches the gateway.
 */
package com.ralleria.android.auth.account.ralleria.internal.profiles

import com.ralleria.android.auth.account.ralleria.api.ProfilesSocialOperations
import com.ralleria.android.auth.account.ralleria.api.model.ProfileIdEntity
import com.ralleria.android.auth.account.ralleria.api.model.ProfileInput
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutputEntity
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutputListEntity
import com.ralleria.android.auth.account.ralleria.internal.profiles.gateway.RalleriaAccountProfilesGateway
import com.ralleria.android.auth.account.ralleria.internal.profiles.model.ProfileInputEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToResult
import com.quadafen.util.OperationResult
import io.reactivex.Single

internal class ProfilesSocialOperationsImpl(
    private val ralleriaAccountProfilesGateway: RalleriaAccountProfilesGateway,
    private val networkResultMapper: NetworkResultMapper
) : ProfilesSocialOperations {

    override fun getProfiles(): Single<OperationResult<ProfileOutputListEntity, NetworkErrorModel>> {
        return ralleriaAccountProfilesGateway.getProfiles().mapToResult(networkResultMapper)
    }

    override fun getProfile(profileId: String): Single<OperationResult<ProfileOutputEntity, NetworkErrorModel>> {
        return ralleriaAccountProfilesGateway.getProfile(profileId).mapToResult(networkResultMapper)
    }

    /**
     * The gateway takes the internal entity, not the API-level ProfileInput, so the caller's data
     * is wrapped first; success yields the new profile's id.
     */
    override fun createProfile(profileData: ProfileInput): Single<OperationResult<ProfileIdEntity, NetworkErrorModel>> {
        return ralleriaAccountProfilesGateway.createProfile(
            ProfileInputEntity(
                profileData
            )
        ).mapToResult(networkResultMapper)
    }

    /**
     * Success yields the selected profile's full data rather than Unit.
     */
    override fun selectProfile(profileId: String): Single<OperationResult<ProfileOutputEntity, NetworkErrorModel>> {
        return ralleriaAccountProfilesGateway.selectProfile(profileId).mapToResult(networkResultMapper)
    }

    /**
     * Success carries only Unit, so callers learn nothing beyond whether deletion worked.
     */
    override fun deleteProfile(profileId: String): Single<OperationResult<Unit, NetworkErrorModel>> {
        return ralleriaAccountProfilesGateway.deleteProfile(profileId).mapToResult(networkResultMapper)
    }

    /**
     * profileId picks the profile to change, and the data is wrapped exactly as in createProfile.
     */
    override fun updateProfile(
        profileId: String,
        profileData: ProfileInput
    ): Single<OperationResult<Unit, NetworkErrorModel>> {
        return ralleriaAccountProfilesGateway.updateProfile(
            profileId,
            ProfileInputEntity(profileData)
        ).mapToResult(networkResultMapper)
    }
}
