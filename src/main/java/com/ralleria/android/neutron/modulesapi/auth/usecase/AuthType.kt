/*
 * Four fixed values; MVPD_SVOD is the case where both apply.
 */
package com.ralleria.android.neutron.modulesapi.auth.usecase

/**
 * How content is unlocked in this market: TV provider sign-in, subscription, both, or not at all.
 */
enum class AuthType {
    MVPD,
    MVPD_SVOD,
    NONE,
    SVOD
}
