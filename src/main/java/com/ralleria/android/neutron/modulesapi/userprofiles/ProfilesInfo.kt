/*
 * Holds a snapshot of the active profile and every known profile; EMPTY means no profile.
 */
package com.ralleria.android.neutron.modulesapi.userprofiles

import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput

data class ProfilesInfo(val currentProfile: ProfileOutput?, val allProfiles: List<ProfileOutput>) {
    companion object {
        val EMPTY = ProfilesInfo(null, emptyList())
    }
}
