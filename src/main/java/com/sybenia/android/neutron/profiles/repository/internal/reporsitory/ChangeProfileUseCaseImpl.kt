/*
 * Implements the profile-switch use case by passing the profile id straight to the shared-state
 * publisher, whose Single yields either the selected id or a network error; no other logic runs
 * here.
 */
package com.sybenia.android.neutron.profiles.repository.internal.reporsitory

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.modulesapi.profiles.repository.ChangeProfileUseCase
import com.quadafen.util.OperationResult
import io.reactivex.Single
import javax.inject.Inject

internal class ChangeProfileUseCaseImpl
@Inject constructor(
    private val userProfileShareStatePublisher: UserProfileShareStatePublisher
) : ChangeProfileUseCase {
    override fun execute(profileId: String): Single<OperationResult<String, NetworkErrorModel>> =
        userProfileShareStatePublisher.selectProfile(profileId)
}
