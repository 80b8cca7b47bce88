/*
 * Holds the database name and version numbers; the current version is DB_VER_3 + 1, that is 4.
 */
@file:JvmName("DatabaseHelperKt")

package com.ralleria.android.auth.internal.migration.database

internal const val DATABASE_NAME = "tve.db"

@Suppress("MagicNumber")
internal const val DB_VER_1 = 1

@Suppress("MagicNumber")
internal const val DB_VER_2 = 2

@Suppress("MagicNumber")
internal const val DB_VER_3 = 3
const val DATABASE_CURRENT_VERSION = DB_VER_3 + 1

const val SQL_DELETE_OAUTH = "DROP TABLE IF EXISTS oauth"
