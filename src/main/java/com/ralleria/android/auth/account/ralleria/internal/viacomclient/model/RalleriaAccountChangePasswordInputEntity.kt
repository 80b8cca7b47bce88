/*
 * Password change input: the current password, the new one and its confirmation.
 */
package com.ralleria.android.auth.account.ralleria.internal.viacomclient.model

internal data class RalleriaAccountChangePasswordInputEntity(
    val password: String,
    val newPassword: String,
    val passwordConfirm: String
)
