/*
 * An abstract Dagger module that binds SessionSaver to DatabaseSessionSaver. @Binds adds no
 * construction code of its own, so the graph must already know how to build DatabaseSessionSaver.
 */
package com.ralleria.android.neutron.resumewatching.integrationapi.dagger

import com.quadafen.playplex.domain.usecases.session.SessionSaver
import com.ralleria.android.neutron.resumewatching.internal.DatabaseSessionSaver
import dagger.Binds
import dagger.Module

/**
 * Sessions the app stores (StoreSessionUseCase) are written to the session database through
 * DatabaseSessionSaver.
 */
@Module
abstract class CrossPlatformResumeWatchingSessionModule {

    @Binds
    internal abstract fun bindSessionSaver(databaseSessionSaver: DatabaseSessionSaver): SessionSaver
}
