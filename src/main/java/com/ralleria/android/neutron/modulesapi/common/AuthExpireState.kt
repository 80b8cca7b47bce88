/*
 * Three-way expiry status, where NO_INFORMATION stands for an unknown state.
 */
package com.ralleria.android.neutron.modulesapi.common

enum class AuthExpireState() {
    EXPIRED,
    NOT_EXPIRED,
    NO_INFORMATION
}
