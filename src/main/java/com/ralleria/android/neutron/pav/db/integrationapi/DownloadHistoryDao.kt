/*
 * A Room DAO for download history rows. Saving replaces any row with the same id, and the
 * deleted-by-user flag can be set for a batch of ids, listed, or reset.
 */
package com.ralleria.android.neutron.pav.db.integrationapi

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface DownloadHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: DownloadHistoryEntity): Completable

    /**
     * With LIKE, percent or underscore in id act as wildcards, so a pattern can match more than
     * one row.
     */
    @Query("SELECT * FROM $DOWNLOAD_HISTORY_TABLE_NAME WHERE $DOWNLOAD_HISTORY_ID LIKE :id ")
    fun getEntity(id: String): Maybe<DownloadHistoryEntity>

    @Query("SELECT $DOWNLOAD_HISTORY_ID FROM $DOWNLOAD_HISTORY_TABLE_NAME WHERE $DOWNLOAD_HISTORY_DELETED_BY_USER = 1 ")
    fun getEntityIdsDeletedByUser(): Single<List<String>>

    /**
     * There is no WHERE clause, so this resets the flag on every row in the table.
     */
    @Query("UPDATE $DOWNLOAD_HISTORY_TABLE_NAME SET $DOWNLOAD_HISTORY_DELETED_BY_USER = 0 ")
    fun clearDeletedByUserFlag(): Completable

    /**
     * An empty ids list expands to an empty IN list, which updates no rows.
     */
    @Query("UPDATE $DOWNLOAD_HISTORY_TABLE_NAME SET  $DOWNLOAD_HISTORY_DELETED_BY_USER = 1 WHERE $DOWNLOAD_HISTORY_ID in (:ids)")
    fun markEntitiesAsDeletedByUser(ids: List<String>): Completable
}
