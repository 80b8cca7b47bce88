/*
 * Schema migrations for the Room database, one for each version step from 1 to 16. Each step comes
 * from migrate, which wraps a Migration that runs its SQL statements in the listed order on the
 * open database. DatabaseFactory registers all of them. Small helpers build the repeated ALTER
 * TABLE text for download_items_metadata, so each step lists only the columns it adds.
 */
@file:JvmName("DatabaseMigrationKt")

package com.ralleria.android.neutron.kids.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

private const val ADD_NEED_UPDATE_COLUMN =
	"ALTER TABLE download_items_metadata ADD COLUMN needUpdate INTEGER NOT NULL DEFAULT 0"
private const val ALL_ITEMS_NEED_UPDATE = "UPDATE download_items_metadata SET needUpdate = 1"

/**
 * Adds a TEXT column. A NOT NULL column also gets an empty-string default, because SQLite requires
 * a non-null default when ADD COLUMN declares NOT NULL. For example, "mgid" gives "ADD COLUMN mgid
 * TEXT NOT NULL DEFAULT ''", while nullable = true gives "ADD COLUMN contentRatingImageUrl TEXT".
 */
private fun addColumnToItemsMetadata(columnName: String, nullable: Boolean = false) =
	"ALTER TABLE download_items_metadata ADD COLUMN $columnName TEXT${if (nullable) "" else " NOT NULL DEFAULT ''"}"

// Builds a migration between the given versions that runs the queries in order.
private fun migrate(versions: Pair<Int, Int>, vararg queries: String) =
	object : Migration(versions.first, versions.second) {
		// Statements run one at a time; if one throws, the later ones in the list are not run.
		override fun migrate(database: SupportSQLiteDatabase) {
			queries.forEach(database::execSQL)
		}
	}

internal val Migration1to2 = migrate(
	1 to 2,
	addColumnToItemsMetadata("mgid"),
	addColumnToItemsMetadata("contentRatingName"),
	addColumnToItemsMetadata(columnName = "contentRatingImageUrl", nullable = true),
	addColumnToItemsMetadata("parentId")
)

/**
 * The new needUpdate column defaults to 0, then every row that exists at upgrade time is set to 1.
 */
internal val Migration2to3 = migrate(
	2 to 3,
	ADD_NEED_UPDATE_COLUMN,
	ALL_ITEMS_NEED_UPDATE
)

/**
 * Existing rows get an empty title, and then all rows are flagged needUpdate = 1 again.
 */
internal val Migration3to4 = migrate(
	3 to 4,
	addColumnToItemsMetadata("title"),
	ALL_ITEMS_NEED_UPDATE
)

internal val Migration4to5 = migrate(
	4 to 5,
	"CREATE TABLE download_items_analytics (" +
		"id TEXT NOT NULL, downloadAttemptCounter INTEGER NOT NULL, PRIMARY KEY(id))"
)

internal val Migration5to6 = migrate(
	5 to 6,
	"CREATE TABLE download_package_priority (" +
		"id TEXT NOT NULL, " +
		"name TEXT NOT NULL, " +
		"urls TEXT NOT NULL, " +
		"directory TEXT, " +
		"urlsToExpectedSizes TEXT NOT NULL, " +
		"priority INTEGER NOT NULL, " +

		"timestamp INTEGER NOT NULL, " +
		"PRIMARY KEY(id))"
)

internal val Migration6to7 = migrate(
	6 to 7,
	"ALTER TABLE download_items_metadata ADD COLUMN downloadConfig TEXT NOT NULL DEFAULT 'UserInitialized'"
)

internal val Migration7to8 = migrate(
	7 to 8,
	"ALTER TABLE download_package_priority ADD COLUMN config TEXT NOT NULL DEFAULT 'UserInitialized'"
)

/**
 * Order matters here: the second statement names download_history, which exists only after the
 * rename.
 */
internal val Migration8to9 = migrate(
	8 to 9,
	"ALTER TABLE download_items_analytics RENAME TO download_history",
	"ALTER TABLE download_history ADD COLUMN deletedByUser INTEGER NOT NULL DEFAULT 0"
)

internal val Migration9to10 = migrate(
	9 to 10,
	"CREATE TABLE download_common_library (" +
		"name TEXT NOT NULL, " +
		"version TEXT NOT NULL, " +
		"PRIMARY KEY(name))"
)

internal val Migration10to11 = migrate(
	10 to 11,
	addColumnToItemsMetadata("urlKey", nullable = true)
)

/**
 * Both referenced tables already exist at this step, since download_common_library was created in
 * 9to10. When foreign keys are enforced, deleting a library row or an item row removes its
 * dependency rows.
 */
internal val Migration11to12 = migrate(
	11 to 12,
	"CREATE TABLE download_common_library_dependencies (\n" +
		"        pavId TEXT NOT NULL,\n" +
		"        calName TEXT NOT NULL,\n" +
		"        PRIMARY KEY(pavId, calName), \n" +
		"        FOREIGN KEY(calName) REFERENCES download_common_library(name) \n" +
		"            ON DELETE CASCADE, \n" +
		"        FOREIGN KEY(pavId) REFERENCES download_items_metadata(id) \n" +
		"            ON DELETE CASCADE\n" +
		"    )"
)

internal val Migration12to13 = migrate(
	12 to 13,
	"ALTER TABLE download_items_metadata ADD COLUMN markedForDelete INTEGER NOT NULL DEFAULT 0"
)

internal val Migration13to14 = migrate(
	13 to 14,
	"CREATE TABLE animation_buttons (id TEXT NOT NULL, title TEXT NOT NULL, PRIMARY KEY(id))"
)

internal val Migration14to15 = migrate(
	14 to 15,
	"CREATE TABLE download_update (" +
		"id TEXT NOT NULL, " +
		"manifestUrl TEXT NOT NULL, " +
		"updateFilesTitles TEXT NOT NULL, " +
		"removeFilesTitles TEXT NOT NULL, " +
		"PRIMARY KEY(id))"
)

internal val Migration15to16 = migrate(
	15 to 16,
	"ALTER TABLE animation_buttons ADD COLUMN imageUri TEXT NOT NULL DEFAULT ''"
)
