/*
 * Holds the single accountId string as an immutable value.
 */
package com.ralleria.android.auth.account.ralleria.api.model

data class SignUpResponseEntity(val accountId: String)
