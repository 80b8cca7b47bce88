/*
 * Receives the same context and parameters WorkManager supplies; each worker type has one
 * implementation, registered with ExtendableWorkerFactory.
 */
package com.ralleria.android.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/** Creates one type of worker, with whatever that worker needs besides its context and parameters. */
interface RalleriaWorkerFactory {
    fun create(appContext: Context, workerParameters: WorkerParameters): ListenableWorker
}
