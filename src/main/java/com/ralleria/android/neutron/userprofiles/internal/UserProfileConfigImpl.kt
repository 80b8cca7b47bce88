/*
 * Reports user profiles as enabled only when both the local flag and the remote app configuration
 * allow them.
 */
package com.ralleria.android.neutron.userprofiles.internal

import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig
import com.quadafen.playplex.domain.model.AppConfiguration

import javax.inject.Inject

class UserProfileConfigImpl @Inject constructor(
    localConfig: UserProfileConfig.LocalFlag,
    remoteConfig: AppConfiguration
) : UserProfileConfig {

    /**
     * Computed once at construction, so later flag or configuration changes are not seen by this
     * instance.
     */
    override val isEnabled = localConfig.getUserProfilesEnabled() && remoteConfig.userProfilesEnabled
}
