package com.ralleria.android.neutron.helpshift.integrationapi

import com.ralleria.android.neutron.commons.utils.AppVersionProvider
import com.ralleria.android.neutron.helpshift.internal.HelpshiftBadgeViewModelImpl
import com.ralleria.android.neutron.modulesapi.common.BadgeViewModel
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigatorFactory
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNotificationsCountProvider
import com.quadafen.playplex.domain.model.GeoCountryCode
import dagger.Module
import dagger.Provides
import java.util.TimeZone
import javax.inject.Singleton

@Module
class HelpshiftProviderModule {

    /**
     * Unscoped, so every injection gets a new factory. The time zone it receives is the singleton
     * one below.
     */
    @Provides
    fun provideHelpshiftNavigatorFactory(
        helpshiftIssueFieldsProvider: HelpshiftIssueFieldsProvider,
        appVersionProvider: AppVersionProvider,
        geoCountryCode: GeoCountryCode,
        timeZone: TimeZone
    ): HelpshiftNavigatorFactory = HelpshiftNavigatorFactoryImpl(
        helpshiftIssueFieldsProvider,
        appVersionProvider,
        geoCountryCode,
        timeZone
    )

    /**
     * Unscoped. The count provider is bound to the singleton HelpshiftWrapper, so every badge view
     * model reads the same counts.
     */
    @Provides
    fun provideHelpshiftBadgeViewModel(
        helpshiftNotificationsCountProvider: HelpshiftNotificationsCountProvider
    ): BadgeViewModel = HelpshiftBadgeViewModelImpl(helpshiftNotificationsCountProvider)

    /**
     * The default zone is read once and kept for the component's lifetime, so later device time
     * zone changes are not seen.
     */
    @Provides
    @Singleton
    fun provideTimeZone(): TimeZone = TimeZone.getDefault()
}
