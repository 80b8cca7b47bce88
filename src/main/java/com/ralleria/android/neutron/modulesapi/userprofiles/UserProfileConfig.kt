package com.ralleria.android.neutron.modulesapi.userprofiles

/**
 * API for accessing User Profiles configuration
 */
interface UserProfileConfig {
    val isEnabled: Boolean

    /**
     * A separate source for the profiles flag, apart from isEnabled.
     */
    interface LocalFlag {
        fun getUserProfilesEnabled(): Boolean
    }
}
