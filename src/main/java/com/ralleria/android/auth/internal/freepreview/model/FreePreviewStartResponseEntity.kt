/*
 * Holds the expiry instant returned when a free preview starts.
 */
package com.ralleria.android.auth.internal.freepreview.model

import org.threeten.bp.Instant

data class FreePreviewStartResponseEntity(
    val expiresAt: Instant
)
