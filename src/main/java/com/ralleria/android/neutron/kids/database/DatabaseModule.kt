/*
 * Dagger module that creates the Room database once through DatabaseFactory and exposes each of
 * its DAOs as a separate binding. Every DAO provider takes the AppDatabase binding as input, so
 * Dagger builds the database first. Because of @Singleton, every DAO in the component comes from
 * that one database instance.
 */
package com.ralleria.android.neutron.kids.database

import android.content.Context
import com.ralleria.android.neutron.animationbuttons.db.AnimationButtonDao
import com.ralleria.android.neutron.downloadmanager.database.integrationapi.DownloadPackagePriorityDao
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDao
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDependenciesDao
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryDao
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadUpdateDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

	/**
	 * Singleton scope builds the database lazily on its first request and shares it with every DAO
	 * provider below.
	 */
	@Provides
	@Singleton
	fun provideDatabase(context: Context): AppDatabase = DatabaseFactory.createDatabase(context)

	/**
	 * The DAO is fetched once and cached for the component; the providers below follow the same
	 * pattern.
	 */
	@Provides
	@Singleton
	fun provideDownloadedItemsMetadataDao(database: AppDatabase): DownloadItemsMetadataDao = database.downloadItemsMetadataDao()

	@Provides
	@Singleton
	fun provideDownloadHistoryDao(database: AppDatabase): DownloadHistoryDao = database.downloadHistoryDao()

	@Provides
	@Singleton
	fun provideDownloadPackagePriorityDao(database: AppDatabase): DownloadPackagePriorityDao = database.downloadPackagePriorityDao()

	@Provides
	@Singleton
	fun provideDownloadCommonLibraryDao(database: AppDatabase): DownloadCommonLibraryDao = database.downloadCommonLibraryDao()

	@Provides
	@Singleton
	fun provideDownloadCommonLibraryDependenciesDao(database: AppDatabase): DownloadCommonLibraryDependenciesDao {
		return database.downloadCommonLibraryDependenciesDao()
	}

	@Provides
	@Singleton
	fun provideAnimationButtonsDao(database: AppDatabase): AnimationButtonDao = database.animationButtonDao()

	@Provides
	@Singleton
	fun provideDownloadUpdateDao(database: AppDatabase): DownloadUpdateDao = database.downloadUpdateDao()
}
