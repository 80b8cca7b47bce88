/*
 * Holds one favorite's string id; Moshi generates its JSON adapter.
 */
package com.ralleria.android.auth.account.ralleria.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteEntity(val id: String)
