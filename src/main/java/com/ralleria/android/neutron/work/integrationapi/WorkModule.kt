/*
 * Dagger module that builds one singleton AggregatingWorkerFactory from a multibound map of worker
 * class to factory provider. It exposes that same instance as ExtendableWorkerFactory and supplies
 * WorkManager for the injected context.
 */
package com.ralleria.android.neutron.work.integrationapi

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkManager

import com.ralleria.android.work.AggregatingWorkerFactory
import com.ralleria.android.work.ExtendableWorkerFactory
import com.ralleria.android.work.RalleriaWorkerFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider
import javax.inject.Singleton

@Module
class WorkModule {

    /**
     * JvmSuppressWildcards keeps the Java signature as Map<Class,
     * Provider<RalleriaWorkerFactory>>, so it matches the key Dagger uses for the map
     * multibinding.
     */
    @Provides
    @Singleton
    fun provideAggregatingWorkerFactory(
        workerFactoryProviders: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<@JvmSuppressWildcards RalleriaWorkerFactory>>

    ): AggregatingWorkerFactory {
        return AggregatingWorkerFactory(workerFactoryProviders)
    }

    @Provides
    @Singleton
    fun provideExtendableWorkerFactory(workerFactory: AggregatingWorkerFactory): ExtendableWorkerFactory {
        // Returning the injected instance makes both factory types resolve to the same singleton
        // object.
        return workerFactory
    }

    @Provides
    @Singleton
    fun provideWorkManager(
        appContext: Context

    ): WorkManager {
        // WorkManager.getInstance returns the process-wide WorkManager for the application
        // context.
        return WorkManager.getInstance(appContext)
    }
}
