/*
 * Defines the contract for current user profile state. Subscribers get a stream of profile
 * snapshots, and callers can request a single profile list refresh; both results carry
 * NetworkErrorModel on failure.
 */
package com.ralleria.android.neutron.modulesapi.userprofiles

import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.quadafen.util.OperationResult
import io.reactivex.Observable
import io.reactivex.Single

interface CurrentUserProfileSharedStatePublisher {
    fun getLatestProfilesInfoObservable(): Observable<OperationResult<ProfilesInfo, NetworkErrorModel>>
    fun refreshProfileListIfNeeded(): Single<OperationResult<List<ProfileOutput>, NetworkErrorModel>>
}
