/*
 * Pairs a client ID with a client version string as one immutable value.
 */
package com.ralleria.android.auth.internal.initialization.boundary

data class ClientInfo(
    val clientId: String,
    val clientVersion: String
)
