/*
 * Builds the app's Room database file and registers every schema migration so that existing
 * installs upgrade in place.
 */
package com.ralleria.android.neutron.kids.database

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration

internal object DatabaseFactory {
	/**
	 * Holds one step for each version gap, and Room chains them. For example, an install at
	 * version 3 runs 3to4 and then each later step through 15to16. With no path from the installed
	 * version, opening the database fails, because no destructive fallback is set.
	 */
	val allMigrations: List<Migration> = listOf(
		Migration1to2,
		Migration2to3,
		Migration3to4,
		Migration4to5,
		Migration5to6,
		Migration6to7,
		Migration7to8,
		Migration8to9,
		Migration9to10,
		Migration10to11,
		Migration11to12,
		Migration12to13,
		Migration13to14,
		Migration14to15,
		Migration15to16
	)

	fun createDatabase(context: Context): AppDatabase {
		return Room.databaseBuilder(context, AppDatabase::class.java, DB_NAME)
			.addMigrations(*allMigrations.toTypedArray())
			.build()
	}
}
