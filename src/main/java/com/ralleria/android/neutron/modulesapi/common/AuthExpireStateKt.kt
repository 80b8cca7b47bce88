/*
 * Maps expiry state to a nullable Boolean, with null for NO_INFORMATION.
 */
@file:JvmName("AuthExpireStateKt")

package com.ralleria.android.neutron.modulesapi.common

fun AuthExpireState.isAuthExpired(): Boolean? {
    return when (this) {
        AuthExpireState.EXPIRED -> true
        AuthExpireState.NOT_EXPIRED -> false
        AuthExpireState.NO_INFORMATION -> null
    }
}
