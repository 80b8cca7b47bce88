/*
 * Pairs each registered worker class with the factory that builds that class.
 */
package com.ralleria.android.work

import androidx.work.ListenableWorker

/** A WorkManager worker factory that more worker types can be registered with, each with its own factory. */
interface ExtendableWorkerFactory {
    fun registerWorkerFactory(type: Class<out ListenableWorker>, factory: RalleriaWorkerFactory)
}
