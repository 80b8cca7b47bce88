/*
 * A Room DAO with Rx return types for the common library table. Inserting keeps any existing row
 * with the same name, and lookups and deletes match names with LIKE.
 */
package com.ralleria.android.neutron.pav.db.integrationapi

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface DownloadCommonLibraryDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun save(entity: DownloadCommonLibraryEntity): Completable

    /**
     * With LIKE, percent or underscore in name act as wildcards, and SQLite's LIKE ignores ASCII
     * case.
     */
    @Query(
        value = """
            SELECT * FROM $COMMON_LIBRARY_TABLE_NAME
            WHERE name LIKE :name
            """
    )
    fun getByName(name: String): Maybe<DownloadCommonLibraryEntity>

    @Query("DELETE FROM $COMMON_LIBRARY_TABLE_NAME where name LIKE :name ")
    fun removeByName(name: String): Completable
}
