/*
 * Opens the SQLite session database and hands its schema to DatabaseVideoSessionRepository, whose
 * onCreate builds the tables and whose Updater applies upgrades one version at a time.
 */
package com.quadafen.playplex.session.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import javax.inject.Inject
import timber.log.Timber

/**
 * Creates & updates the VideoSessionRepository database when it is queried
 */
open class DatabaseHelper @Inject constructor(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        DatabaseVideoSessionRepository.onCreate(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        updateAll(db, oldVersion, newVersion, DatabaseVideoSessionRepository.updater)
    }

    /**
     * Runs updateSingleStep for every version after oldVersion up to newVersion, in order; for
     * example, 7 to 10 runs 8, 9 and 10. Any exception stops the chain, is logged, and triggers
     * rebuildOnFailedUpdate.
     */
    fun updateAll(db: SQLiteDatabase, oldVersion: Int, newVersion: Int, updater: Updater) {
        // A downgrade or an unchanged version does nothing.
        if (newVersion <= oldVersion) {
            return
        }
        var nextVersion = oldVersion + 1
        if (nextVersion <= newVersion) {
            try {
                while (true) {
                    updater.updateSingleStep(db, nextVersion)
                    if (nextVersion == newVersion) {
                        break
                    }
                    nextVersion++
                }
            } catch (e: Exception) {
                Timber.e(e, LOG)
                updater.rebuildOnFailedUpdate(db)
            }
        }
    }

    companion object {
        internal var LOG = "DatabaseHelper"

        //Application Database Constants
        private var DATABASE_VERSION = 10
        private var DATABASE_NAME = "SessionData.db"

        /**
         * The leading space lets these be appended right after a column name in SQL.
         */
        const val TEXT_TYPE = " TEXT"
        const val INT_TYPE = " INTEGER"
        const val COMMA_SEP = ","
    }
}
