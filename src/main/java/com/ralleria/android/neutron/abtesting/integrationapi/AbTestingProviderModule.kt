/*
 * Dagger providers for the A/B testing pieces. The repository is created through
 * NetworkServicesFactory, and Gson is provided as a singleton. The sender is assembled here with
 * the app's default SharedPreferences, which is where it records the last notified test id.
 */
package com.ralleria.android.neutron.abtesting.integrationapi

import android.content.Context
import android.preference.PreferenceManager

import androidx.work.WorkManager

import com.google.gson.Gson
import com.ralleria.android.neutron.abtesting.internal.AbTestNotificationSenderImpl
import com.ralleria.android.neutron.abtesting.internal.AbTestingRepository
import com.ralleria.android.neutron.abtesting.internal.proxy.ZonedDateTimeProxy
import com.ralleria.android.neutron.modulesapi.domain.ActiveAbTestFacade
import com.ralleria.android.retrofit.NetworkServicesFactory
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.reporting.Tracker

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AbTestingProviderModule {

    /**
     * Singleton scope means every sender and worker factory shares one repository instance, built
     * from the AbTestingRepository interface class.
     */
    @Provides
    @Singleton
    fun provideAbTestingRepository(networkServicesFactory: NetworkServicesFactory): AbTestingRepository {
        return networkServicesFactory.create(AbTestingRepository::class)
    }

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * This provider has no scope, so every injection gets a new sender with its own visited-page
     * list, first-screen flag and stream subscription. All of them still read and write the same
     * default preferences file.
     */
    @Provides
    fun provideAbTestNotificationSenderImpl(
            context: Context,
            activeAbTestFacade: ActiveAbTestFacade,
            appConfiguration: Lazy<AppConfiguration>,
            zonedDateTime: ZonedDateTimeProxy,
            workManager: WorkManager,
            tracker: Tracker
    ): AbTestNotificationSenderImpl {
        // Every instance resolves to the same default preferences file, so the stored
        // RECENT_NOTIFIED_AB_TEST_ID is common to all senders.
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return AbTestNotificationSenderImpl(
                activeAbTestFacade,
                appConfiguration,
                defaultSharedPreferences,
                zonedDateTime,
                workManager,
                tracker
        )
    }
}
