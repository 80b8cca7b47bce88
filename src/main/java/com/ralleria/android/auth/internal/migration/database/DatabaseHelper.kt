/*
 * Opens the tve.db database at version 4 and, on upgrade, acts on the old version. Version 1
 * clears every oauth row, versions 2 and 3 keep everything, and any other old version drops the
 * oauth table.
 */
package com.ralleria.android.auth.internal.migration.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_CURRENT_VERSION) {

    override fun onCreate(sqLiteDatabase: SQLiteDatabase) {
    }

    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            DB_VER_1 -> {
                sqLiteDatabase.execSQL("DELETE FROM $OAUTH_TABLE_NAME")
            }

            DB_VER_2, DB_VER_3 -> {
                //do nothing
            }
            else -> {
                sqLiteDatabase.execSQL(SQL_DELETE_OAUTH)
            }
        }
    }
}
