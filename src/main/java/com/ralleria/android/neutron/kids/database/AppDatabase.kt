/*
 * Room database class whose abstract getters each return the DAO for one group of tables: download
 * metadata, history, priority, common libraries and their dependencies, updates, and animation
 * buttons. DatabaseFactory passes this class to Room.databaseBuilder, and the builder returns an
 * instance with these getters implemented. DatabaseModule then hands each DAO to Dagger, so other
 * code reaches the tables only through these getters.
 */
package com.ralleria.android.neutron.kids.database

import androidx.room.RoomDatabase
import com.ralleria.android.neutron.animationbuttons.db.AnimationButtonDao
import com.ralleria.android.neutron.downloadmanager.database.integrationapi.DownloadPackagePriorityDao
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDao
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDependenciesDao
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryDao
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadUpdateDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun downloadItemsMetadataDao(): DownloadItemsMetadataDao
    abstract fun downloadHistoryDao(): DownloadHistoryDao
    abstract fun downloadPackagePriorityDao(): DownloadPackagePriorityDao
    abstract fun downloadCommonLibraryDao(): DownloadCommonLibraryDao
    abstract fun downloadCommonLibraryDependenciesDao(): DownloadCommonLibraryDependenciesDao
    abstract fun animationButtonDao(): AnimationButtonDao
    abstract fun downloadUpdateDao(): DownloadUpdateDao
}
