/*
 * Dagger module that maps player implementations onto the interfaces other code depends on, and
 * includes PlayerProviderModule and AdvertisingModule so that installing it also brings in their
 * bindings.
 */
package com.ralleria.android.neutron.player.dagger

import com.ralleria.android.neutron.commons.reports.reported.PlayerControlsReporterImpl
import com.ralleria.android.neutron.modulesapi.player.GetFirstEpisodeForSeriesUseCase
import com.ralleria.android.neutron.modulesapi.player.VideoNavigatorFactory
import com.ralleria.android.neutron.modulesapi.reporting.PlayerControlsReporter
import com.ralleria.android.neutron.player.internal.navigation.VideoNavigatorFactoryImpl
import com.ralleria.android.neutron.player.internal.usecases.GetFirstEpisodeForSeriesUseCaseImpl
import com.ralleria.android.neutron.player.ui.NeutronMediaControlsPresenterFactory
import com.quadafen.android.player.controls.MediaControlsPlayerBinding
import com.quadafen.util.advertising.id.integrationapi.dagger.AdvertisingModule
import dagger.Binds
import dagger.Module

@Module(includes = [PlayerProviderModule::class, AdvertisingModule::class])
abstract class PlayerModule {

    @Binds
    internal abstract fun bindMediaControlsPresenterFactory(factory: NeutronMediaControlsPresenterFactory): MediaControlsPlayerBinding.MediaControlsPresenterFactory

    @Binds
    internal abstract fun getFirstEpisodeForSeriesUseCase(getFirstEpisodeForSeriesUseCaseImpl: GetFirstEpisodeForSeriesUseCaseImpl): GetFirstEpisodeForSeriesUseCase

    @Binds
    internal abstract fun videoNavigatorFactory(factory: VideoNavigatorFactoryImpl): VideoNavigatorFactory

    /**
     * Unlike the other bindings this one is public rather than internal, so it is visible outside
     * this Kotlin module.
     */
    @Binds
    abstract fun bindTo(reporter: PlayerControlsReporterImpl): PlayerControlsReporter
}
