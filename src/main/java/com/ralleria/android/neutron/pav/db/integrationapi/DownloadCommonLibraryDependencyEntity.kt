/*
 * A Room row linking one pav id to one common library name. The composite primary key allows each
 * pair only once, so repeated IGNORE inserts are dropped.
 */
package com.ralleria.android.neutron.pav.db.integrationapi

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = DependenciesSchema.TABLE_NAME, primaryKeys = [DependenciesSchema.Columns.PAV_ID, DependenciesSchema.Columns.CAL_NAME])
data class DownloadCommonLibraryDependencyEntity(
    @ColumnInfo(name = DependenciesSchema.Columns.PAV_ID)
    val pavId: String,
    @ColumnInfo(name = DependenciesSchema.Columns.CAL_NAME)
    val calName: String
)
