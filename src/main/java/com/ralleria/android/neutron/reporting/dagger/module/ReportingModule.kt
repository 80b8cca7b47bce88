/*
 * Provides one singleton-scoped NewRelicConfig, taking its token from the reporting config's New
 * Relic application id and its version from the app's version name and code.
 */
package com.ralleria.android.neutron.reporting.dagger.module

import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.modulesapi.reporting.ReportingConfig
import com.ralleria.android.neutron.reporting.error.NewRelicConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ReportingModule {

    @Provides
    @Singleton
    fun provideNewRelicConfig(
        reportingConfig: ReportingConfig,
        appLocalConfig: AppLocalConfig
    ) = NewRelicConfig(reportingConfig.getNewRelicApplicationId(), appLocalConfig.getAppVersionNameAndCode())
}
