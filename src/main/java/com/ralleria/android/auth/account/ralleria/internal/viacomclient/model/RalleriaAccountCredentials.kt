/*
 * Email and password pair; as a data class, equality compares both fields.
 */
package com.ralleria.android.auth.account.ralleria.internal.viacomclient.model

internal data class RalleriaAccountCredentials(val email: String, val password: String)
