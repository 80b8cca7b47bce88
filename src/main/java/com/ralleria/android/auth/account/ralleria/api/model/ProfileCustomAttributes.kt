/*
 * Optional profile fields carried as JSON: seven text values and three FavoriteEntity lists, each
 * defaulting to null. The annotation has Moshi generate its adapter.
 */
package com.ralleria.android.auth.account.ralleria.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileCustomAttributes(
    val firstName: String? = null,
    val lastName: String? = null,
    val birthday: String? = null,
    val zipCode: String? = null,
    val gender: String? = null,
    val preferredLanguage: String? = null,
    val displayName: String? = null,
    val favoriteCategories: List<FavoriteEntity>? = null,
    val favoriteCharacters: List<FavoriteEntity>? = null,
    val favoriteSeries: List<FavoriteEntity>? = null
)
