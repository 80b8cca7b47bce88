/*
 * File name under which DatabaseFactory creates and reopens the Room database.
 */
@file:JvmName("DatabaseFactoryKt")

package com.ralleria.android.neutron.kids.database

internal const val DB_NAME = "neutron-app-database"
