/*
 * Defines a Room database at version 1 with a single PersistentItem entity and Converters for its
 * column types. Its ItemsRepository DAO backs the persistent cache strategy, and one instance is
 * built lazily and kept for the process.
 */
package com.ralleria.android.eden.internal

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ralleria.android.eden.internal.queue.repository.ItemsRepository

/**
 * With exportSchema false, Room writes no schema file for this version.
 */
@Database(entities = [PersistentItem::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
internal abstract class EdenDatabase : RoomDatabase() {

    abstract fun persistentItemsRepository(): ItemsRepository

    companion object {
        private const val DATABASE_NAME = "eden_database"

        @Volatile
        private var INSTANCE: EdenDatabase? = null

        fun getDatabase(context: Context): EdenDatabase {
            // The volatile read skips locking once an instance exists. Only while it is null does
            // the call go through the synchronized builder, which stores what it builds in
            // INSTANCE.
            return INSTANCE ?: buildDatabase(context)
        }

        @Synchronized
        private fun buildDatabase(context: Context): EdenDatabase {
            return Room.databaseBuilder(
                    context.applicationContext,
                    EdenDatabase::class.java,
                    DATABASE_NAME
            )
                    .build()
                    .also { database -> INSTANCE = database }
        }
    }

}
