/*
 * Schema version the database should reach; the migration chain ends at 16.
 */
@file:JvmName("AppDatabaseKt")

package com.ralleria.android.neutron.kids.database

internal const val CURRENT_DATABASE_VERSION = 16
