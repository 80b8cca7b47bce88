/*
 * Input holding only the new address for an account email change.
 */
package com.ralleria.android.auth.account.ralleria.internal.viacomclient.model

internal data class RalleriaAccountChangeEmailInputEntity(
    val newEmail: String
)
