/*
 * Keeps an in-memory PavUserProfile for the current user profile, refreshed from the shared
 * profiles-info stream. On construction it subscribes; each successful result maps the current
 * profile's id, first name, age and main or sub-profile state, plus the account id from the latest
 * auth check, into a new PavUserProfile. Results without success data keep the previous value,
 * while a success with no current profile resets it to an empty one. SingletonDisposables takes
 * ownership of the subscription.
 */
package com.sybenia.android.neutron.profiles.repository.internal.provider

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.auth.account.ralleria.api.model.ProfileCustomAttributes
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput
import com.ralleria.android.neutron.commons.utils.DateMapper
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.pav.PavUserProfileProvider
import com.ralleria.android.neutron.modulesapi.pav.model.PavUserProfile
import com.ralleria.android.neutron.modulesapi.pav.model.ProfileState
import com.ralleria.android.neutron.modulesapi.userprofiles.CurrentUserProfileSharedStatePublisher

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PavUserProfileProviderImpl @Inject constructor(
    currentUserProfileSharedStatePublisher: CurrentUserProfileSharedStatePublisher,
    authCheckInfoRepository: AuthCheckInfoRepository,
    singletonDisposables: SingletonDisposables,
    private val dateMapper: DateMapper
) : PavUserProfileProvider {

    /**
     * Empty until the first successful emission; only the subscription replaces it, so reads
     * before then see default values.
     */
    override var pavProfileInfo: PavUserProfile = PavUserProfile()
        private set

    init {
        val currentUserProfileSharedStateDisposable = currentUserProfileSharedStatePublisher
            .getLatestProfilesInfoObservable()
            .subscribe { result ->
                result.successData?.let { profileInfo ->
                    pavProfileInfo = profileInfo.currentProfile?.let { currentProfile ->
                        with(currentProfile) {
                            // Read once into a local so the name and the age come from the same
                            // attributes object.
                            val customAttributes = customAttributes
                            PavUserProfile(
                                id = id,
                                name = customAttributes?.firstName,
                                accountId = authCheckInfoRepository.latestAuthCheckInfo.accountId,
                                ageInSeconds = customAttributes?.ageInSeconds,
                                profileState = getProfileState(currentProfile)
                            )
                        }
                    } ?: PavUserProfile()
                }
            }
        singletonDisposables += currentUserProfileSharedStateDisposable
    }

    private fun getProfileState(profileOutput: ProfileOutput): ProfileState {
        return if (profileOutput.isMain) {
            ProfileState.MAIN
        } else {
            ProfileState.SUB_PROFILE
        }
    }

    /**
     * Yields null whenever the profile has no custom attributes, because the caller reaches it
     * through a safe call.
     */
    private val ProfileCustomAttributes.ageInSeconds: Long?
        get() = dateMapper.secondsSinceDate(birthday)
}
