/*
 * Wraps a single username string as one input value.
 */
package com.ralleria.android.auth.account.ralleria.internal.viacomclient.model

data class RalleriaAccountResendVerificationEmailInputEntity(
    val username: String
)
