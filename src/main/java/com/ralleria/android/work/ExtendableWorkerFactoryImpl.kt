/*
 * Lets callers register one factory per worker class. WorkManager requests are answered by
 * resolving the class name and building the worker with the first matching factory. Unmatched or
 * unknown names return null.
 */
package com.ralleria.android.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/*
* Worker factory that can be extended by registering a RalleriaWorkerFactory per worker type
* */
open class ExtendableWorkerFactoryImpl : WorkerFactory(), ExtendableWorkerFactory {

    private val additionalWorkerTypes = mutableMapOf<Class<out ListenableWorker>, RalleriaWorkerFactory>()

    override fun registerWorkerFactory(type: Class<out ListenableWorker>, factory: RalleriaWorkerFactory) {
        // Registering the same type again replaces the earlier factory.
        additionalWorkerTypes[type] = factory
    }

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        return forClassName(
            additionalWorkerTypes,
            workerClassName
        )?.create(appContext, workerParameters)
    }

    protected fun <T : Any> forClassName(keys: Map<Class<out ListenableWorker>, T>, workerClassName: String): T? {
        return try {
            val clazz = Class.forName(workerClassName)
            // Matches keys that are the named class or a subtype of it. mutableMapOf keeps
            // insertion order, so the earliest-registered match wins.
            keys.entries.firstOrNull { entry -> clazz.isAssignableFrom(entry.key) }
                ?.value
        } catch (ignored: ClassNotFoundException) {
            // Returning null here lets subclasses and WorkManager apply their own fallback.
            null
        }
    }
}
