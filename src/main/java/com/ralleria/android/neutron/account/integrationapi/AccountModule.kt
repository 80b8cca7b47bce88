/*
 * Dagger module that pulls in the internal account bindings and exposes the account navigator
 * factory and the action-calls reporter factory only through their public interfaces, so other
 * modules depend on the interfaces rather than the implementations.
 */
package com.ralleria.android.neutron.account.integrationapi

import com.ralleria.android.neutron.account.internal.AccountNavigatorFactoryImpl
import com.ralleria.android.neutron.account.internal.dagger.AccountInternalModule
import com.ralleria.android.neutron.account.internal.report.AccountActionCallsReporterFactoryImpl
import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporterFactory
import com.ralleria.android.neutron.modulesapi.account.AccountNavigatorFactory
import com.quadafen.playplex.reporting.Tracker
import dagger.Module
import dagger.Provides

@Module(includes = [AccountInternalModule::class])
class AccountModule {
    @Provides
    fun accountNavigatorFactory(): AccountNavigatorFactory {
        return AccountNavigatorFactoryImpl()
    }

    /**
     * The reporter factory wraps whatever Tracker the graph supplies; the binding is unscoped, so
     * each injection builds a new factory.
     */
    @Provides
    fun accountActionCallsReporterFactory(tracker: Tracker): AccountActionCallsReporterFactory {
        return AccountActionCallsReporterFactoryImpl(tracker)
    }
}
