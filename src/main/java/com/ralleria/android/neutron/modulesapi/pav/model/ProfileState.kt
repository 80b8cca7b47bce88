package com.ralleria.android.neutron.modulesapi.pav.model

/**
 * Whether the active profile is the account's main profile or one of its sub-profiles, or not
 * known (no profile signed in).
 */
enum class ProfileState {
    MAIN,
    SUB_PROFILE,
    NOT_AVAILABLE
}
