/*
 * Immutable account record with id, email, verified flag and ThreeTen Instant timestamps.
 */
package com.ralleria.android.auth.account.ralleria.api.model

import org.threeten.bp.Instant

data class RalleriaAccountDetailsEntity(
    val id: String,
    val email: String,
    val verified: Boolean,
    val createdAt: Instant,
    val updatedAt: Instant
)
