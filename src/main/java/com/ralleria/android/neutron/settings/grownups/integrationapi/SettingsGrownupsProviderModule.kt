/*
 * Dagger module that supplies an AccountActionCallsReporter by asking the injected factory to
 * create one; with no scope annotation, each injection request calls create() again.
 */
package com.ralleria.android.neutron.settings.grownups.integrationapi

import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporter
import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporterFactory
import dagger.Module
import dagger.Provides

@Module
class SettingsGrownupsProviderModule {

    @Provides
    fun accountActionCallsReporter(accountActionCallsReporterFactory: AccountActionCallsReporterFactory): AccountActionCallsReporter = accountActionCallsReporterFactory.create()
}
