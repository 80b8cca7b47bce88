/*
 * Names the oauth table, its columns, the token-name keys and the country-code WHERE clause, whose
 * ? is bound at query time.
 */
@file:JvmName("TveDaoImplKt")

package com.ralleria.android.auth.internal.migration.database

const val OAUTH_TABLE_NAME = "oauth"
const val COLUMN_PROVIDER_ID = "providerID"
const val COLUMN_TOKEN_NAME = "tokenName"
const val COLUMN_TOKEN_VALUE = "tokenValue"
private const val COLUMN_COUNTRY_CODE = "countryCode"
const val SELECTION = "$COLUMN_COUNTRY_CODE = ?"
internal const val KEY_REFRESH_TOKEN = "REFRESH_TOKEN"
const val KEY_ACCESS_TOKEN = "ACCESS_TOKEN"
