/*
 * Room DAO over the recent_search table. The delete keeps rows whose keyword is among the newest
 * maxNumberOfEntries by timestamp: with 12 rows and a limit of 10, the two oldest are removed, and
 * a limit of 0 empties the table.
 */
package com.ralleria.android.neutron.search.content.integrationapi.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The recent search queries, newest first. The app supplies the implementation (KidsLibraryProviderModule).
 */
@Dao
interface RecentSearchDao {

    /**
     * Emits the full list once per subscription.
     */
    @Query("SELECT * FROM recent_search ORDER BY timestamp DESC")
    fun getAll(): Single<List<RecentSearchEntity>>

    /**
     * A query searched again replaces its older entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: RecentSearchEntity): Completable

    /**
     * Keeps only the newest maxNumberOfEntries entries.
     */
    @Query("DELETE FROM recent_search WHERE keyword NOT IN (SELECT keyword FROM recent_search ORDER BY timestamp DESC LIMIT :maxNumberOfEntries)")
    fun limitEntries(maxNumberOfEntries: Int)
}
