/*
 * Declares the storage operations for the download package queue as Rx types. Writes return
 * Completable and the read returns a Single holding the whole list.
 * DownloadPackagePriorityDao_Impl implements it, and nothing touches the database until the
 * returned value is subscribed.
 */
package com.ralleria.android.neutron.downloadmanager.database.integrationapi

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The queue of download packages waiting for the download manager, kept in the
 * download_package_priority table so it survives restarts.
 */
@Dao
interface DownloadPackagePriorityDao {

    /**
     * Saving a package again replaces its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: DownloadPackagePriorityEntity): Completable

    /**
     * Highest priority first; among equal priorities, the one queued first.
     */
    @Query("SELECT * FROM download_package_priority ORDER BY priority DESC, timestamp ASC")
    fun getItemsInPriorityOrder(): Single<List<DownloadPackagePriorityEntity>>

    /**
     * If no row has that id, the delete changes nothing and still completes.
     */
    @Query("DELETE FROM download_package_priority WHERE id = :id")
    fun removeItemById(id: String): Completable

    /**
     * Removes every listed id in a single statement.
     */
    @Query("DELETE FROM download_package_priority WHERE id IN (:ids)")
    fun removeItemByIds(ids: List<String>): Completable

    /**
     * Empties the whole queue.
     */
    @Query("DELETE FROM download_package_priority")
    fun removeAll(): Completable
}
