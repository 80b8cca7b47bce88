/*
 * Sets up video playback by registering an activity-scoped injector for VideoActivity. It maps
 * NeutronTrackers, NogginVideoItemCreator and a SharedPreferences-backed advertising ID storage
 * onto the player's interfaces as singletons. It also adds the advertising ID step to the set of
 * post-initialization steps.
 */
package com.ralleria.android.neutron.kids.library.module

import android.content.SharedPreferences
import com.ralleria.android.neutron.commons.player.advertisingid.AdvertisingIdPostInitStep
import com.ralleria.android.neutron.commons.player.advertisingid.AdvertisingIdStorageImpl
import com.ralleria.android.neutron.kids.library.internal.player.model.NogginVideoItemCreator
import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep
import com.ralleria.android.neutron.modulesapi.player.AdvertisingIdStorage
import com.ralleria.android.neutron.modulesapi.player.model.VideoItemCreator
import com.ralleria.android.neutron.modulesapi.reportingmanagement.PlayerGdprTrackers
import com.ralleria.android.neutron.player.VideoActivity
import com.ralleria.android.neutron.player.dagger.PlayerModule
import com.ralleria.android.neutron.player.dagger.VideoActivityModule
import com.ralleria.android.neutron.related.video.integrationapi.dagger.MultipleVideoProviderModule
import com.ralleria.android.neutron.reporting.management.integrationapi.NeutronTrackers
import com.quadafen.playplex.dagger.scope.ActivityScope
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import kotlin.jvm.JvmStatic

@Module(includes = [PlayerModule::class])
abstract class NogginPlayerModule {

    /**
     * Generates a VideoActivity subcomponent in ActivityScope whose three modules supply its
     * activity-level bindings. Each injected VideoActivity gets its own instance of that scope.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            VideoActivityModule::class,
            NogginVideoActivityModule::class,
            MultipleVideoProviderModule::class
        ]
    )
    abstract fun contributeVideoActivity(): VideoActivity

    @Binds
    @Singleton
    abstract fun bindPlayerGdprTrackers(trackers: NeutronTrackers): PlayerGdprTrackers

    @Binds
    @IntoSet
    abstract fun providePostInitializationStep(postInitStep: AdvertisingIdPostInitStep): PostInitializationStep

    @Binds
    @Singleton
    abstract fun bindVideoItemCreator(creator: NogginVideoItemCreator): VideoItemCreator

    @Module
    companion object {
        @Provides
        @Singleton
        @JvmStatic
        fun provideAdvertisingIdStorage(sharedPreferences: SharedPreferences): AdvertisingIdStorage {
            return AdvertisingIdStorageImpl(sharedPreferences)
        }
    }
}
