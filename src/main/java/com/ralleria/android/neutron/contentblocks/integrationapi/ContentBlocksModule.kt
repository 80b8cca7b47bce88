/*
 * Dagger module that publishes the content blocks implementations under their interface types and
 * pulls in the internal module for the activity and its helpers.
 */
package com.ralleria.android.neutron.contentblocks.integrationapi

import com.ralleria.android.neutron.contentblocks.internal.dagger.ContentBlocksInternalModule
import com.ralleria.android.neutron.contentblocks.navigation.ContentBlocksContainerNavigatorFactoryImpl
import com.ralleria.android.neutron.contentblocks.tiles.usecase.UpdateVideoGameProgressUseCase
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigatorFactory
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.VideoGameProgressUpdater
import dagger.Binds
import dagger.Module

@Module(
    includes = [
        ContentBlocksInternalModule::class
    ]
)
abstract class ContentBlocksModule {

    @Binds
    internal abstract fun provideContentBlocksContainerNavigatorFactory(
        factory: ContentBlocksContainerNavigatorFactoryImpl
    ): ContentBlocksContainerNavigatorFactory

    /**
     * VideoGameProgressUpdater requests are served by UpdateVideoGameProgressUseCase.
     */
    @Binds
    internal abstract fun provideVideoGameProgressUpdater(
        useCase: UpdateVideoGameProgressUseCase
    ): VideoGameProgressUpdater
}
