/*
 * Base for table helpers that share one SQLiteDatabase, where closing the table closes that whole
 * database.
 */
package com.sybenia.shared.android.util.database

import android.database.sqlite.SQLiteDatabase
import java.io.Closeable

abstract class CloseableTable(protected val database: SQLiteDatabase) : Closeable {

    override fun close() {
        database.close()
    }
}
