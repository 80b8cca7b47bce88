/*
 * Describes the access method paired with a media token in MediaTokenResponse; productId is
 * nullable.
 */
package com.ralleria.android.auth.api.mediatoken.model

import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethodType

data class AuthorizedAccessMethod(
    val id: String,
    val providerCode: String,
    val type: ContentAccessMethodType,
    val productId: String?
)
