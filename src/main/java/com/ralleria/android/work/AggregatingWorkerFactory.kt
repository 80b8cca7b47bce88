/*
 * Creates WorkManager workers from injected providers keyed by worker class, and falls back to the
 * factories registered on the parent class.
 */
package com.ralleria.android.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Provider

class AggregatingWorkerFactory(
    private val workerFactoryProviders: @JvmSuppressWildcards Map<Class<out ListenableWorker>, Provider<RalleriaWorkerFactory>>,
) : ExtendableWorkerFactoryImpl() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // A provider is resolved only when a key matches. A null from its factory also sends the
        // request to the parent.
        return forClassName(
            workerFactoryProviders,
            workerClassName
        )
            ?.get()
            ?.create(appContext, workerParameters)
            ?: super.createWorker(appContext, workerClassName, workerParameters)
    }
}
