/*
 * A Room row for a common library, keyed by name, so each name holds one version. An IGNORE insert
 * keeps the first row saved.
 */
package com.ralleria.android.neutron.pav.db.integrationapi

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = COMMON_LIBRARY_TABLE_NAME)
data class DownloadCommonLibraryEntity(

    @PrimaryKey
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "version")
    val version: String
)
