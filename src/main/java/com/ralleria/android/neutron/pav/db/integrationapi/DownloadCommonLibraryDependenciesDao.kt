package com.ralleria.android.neutron.pav.db.integrationapi

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Same value as DependenciesSchema.TABLE_NAME; both must name the entity's table.
 */
private const val TABLE_NAME = "download_common_library_dependencies"

private const val CAL_NAME = "calName"

@Dao
interface DownloadCommonLibraryDependenciesDao {

    /**
     * Saving a pavId/calName pair that already exists is a no-op.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun saveDependency(dependencyEntity: DownloadCommonLibraryDependencyEntity): Completable

    @Query("SELECT * FROM $TABLE_NAME")
    fun getAll(): Single<List<DownloadCommonLibraryDependencyEntity>>

    /**
     * EXCEPT drops duplicates. The result is the stored library names minus calNames whose pavId
     * has a download history row. Empty tables give an empty list.
     */
    @Query(
        value = """
        SELECT cl.name FROM $COMMON_LIBRARY_TABLE_NAME cl 
        EXCEPT
        SELECT d.calName FROM $TABLE_NAME d 
        INNER JOIN $DOWNLOAD_HISTORY_TABLE_NAME dh ON d.${DependenciesSchema.Columns.PAV_ID}=dh.$DOWNLOAD_HISTORY_ID
    """
    )
    fun getNamesOfOrphanedCals(): Single<List<String>>
}
