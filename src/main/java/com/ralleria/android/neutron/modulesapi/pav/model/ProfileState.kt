/*
 * Each constant carries a lowercase value, so SUB_PROFILE.value is sub_profile while its name
 * stays SUB_PROFILE.
 */
package com.ralleria.android.neutron.modulesapi.pav.model

/**
 * Whether the active profile is the account's main profile or one of its sub-profiles, or not
 * known (no profile signed in). The value is what the play-along player is given.
 */
enum class ProfileState(val value: String) {
    MAIN("main"),
    SUB_PROFILE("sub_profile"),
    NOT_AVAILABLE("not_available")
}
