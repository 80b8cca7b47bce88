/*
 * Dagger wiring that exposes AbTestNotificationSenderImpl as the AbTestNotificationSender and
 * pulls in the providers from AbTestingProviderModule.
 */
package com.ralleria.android.neutron.abtesting.integrationapi

import com.ralleria.android.neutron.abtesting.internal.AbTestNotificationSenderImpl
import com.ralleria.android.neutron.abtesting.internal.AbTestNotificationWorker
import com.ralleria.android.neutron.modulesapi.abtesting.AbTestNotificationSender
import com.ralleria.android.neutron.work.integrationapi.WorkerKey
import com.ralleria.android.work.RalleriaWorkerFactory

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [AbTestingProviderModule::class])
abstract class AbTestingModule {

    @Binds abstract fun abTestNotificationSender(abTestNotificationSender: AbTestNotificationSenderImpl): AbTestNotificationSender

    /**
     * Adds the worker's factory to a map keyed by AbTestNotificationWorker's class, so code that
     * consumes that map can build the worker with its repository injected.
     */
    @Binds
    @IntoMap
    @WorkerKey(AbTestNotificationWorker::class)
    abstract fun abTestNotificationWorker(factory: AbTestNotificationWorker.Factory): RalleriaWorkerFactory
}
