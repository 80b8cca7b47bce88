/*
 * A Room row per download id that counts attempts. deletedByUser is stored as 0 or 1 and defaults
 * to false, which the DAO's = 1 filter relies on.
 */
package com.ralleria.android.neutron.pav.db.integrationapi

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DOWNLOAD_HISTORY_TABLE_NAME)
data class DownloadHistoryEntity(
    @PrimaryKey
    val id: String,
    val downloadAttemptCounter: Int,
    @ColumnInfo(name = DOWNLOAD_HISTORY_DELETED_BY_USER)
    val deletedByUser: Boolean = false
)
