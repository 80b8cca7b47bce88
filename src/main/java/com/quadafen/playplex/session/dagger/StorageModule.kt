/*
 * Dagger module for session storage that builds the DatabaseHelper and binds
 * DatabaseVideoSessionRepository to its read and write interfaces, and the series-session use case
 * to its implementation.
 */
package com.quadafen.playplex.session.dagger

import android.content.Context
import com.sybenia.playplex.storage.integrationapi.LoadSeriesSessionUseCase
import com.sybenia.playplex.storage.internal.LoadSeriesSessionUseCaseImpl
import com.quadafen.playplex.session.VideoSessionRepository
import com.quadafen.playplex.session.VideoSessionRepositoryWriter
import com.quadafen.playplex.session.database.DatabaseHelper
import com.quadafen.playplex.session.database.DatabaseVideoSessionRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Provides dependencies for the VideoSessionRepository
 */
@Module
class StorageModule {

    /**
     * Singleton-scoped, so every consumer in the component shares one helper.
     */
    @Provides
    @Singleton
    internal fun provideDatabaseHelper(context: Context): DatabaseHelper {
        return DatabaseHelper(context)
    }

    /**
     * The writer and reader bindings each cache their own result, so they yield the same object
     * only if DatabaseVideoSessionRepository is itself scoped.
     */
    @Provides
    @Singleton
    internal fun provideVideoSessionRepositoryWriter(repository: DatabaseVideoSessionRepository): VideoSessionRepositoryWriter {
        return repository
    }

    @Provides
    @Singleton
    internal fun provideVideoSessionRepository(repository: DatabaseVideoSessionRepository): VideoSessionRepository {
        return repository
    }

    /**
     * This binding has no scope, so it caches nothing itself.
     */
    @Provides
    internal fun provideLoadSeriesSessionUseCase(impl: LoadSeriesSessionUseCaseImpl): LoadSeriesSessionUseCase {
        return impl;
    }
}
