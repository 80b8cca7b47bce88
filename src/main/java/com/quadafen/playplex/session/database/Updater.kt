package com.quadafen.playplex.session.database

import android.database.sqlite.SQLiteDatabase

/**
 * Upgrades a database one version at a time; DatabaseHelper.updateAll drives it.
 */
interface Updater {
    /**
     * Brings the schema from toVersion - 1 to toVersion.
     */
    fun updateSingleStep(db: SQLiteDatabase, toVersion: Int)

    /**
     * Called when a step failed: leaves the database usable at the newest schema.
     */
    fun rebuildOnFailedUpdate(db: SQLiteDatabase)
}
