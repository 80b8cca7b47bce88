/*
 * Wires the PAV feature's public module-API interfaces to their internal implementations for
 * Dagger, and pulls in PavInternalModule and the generated AssistedInject_PavModule through
 * includes. Each @Binds method maps a request for the return type to the parameter type. Dagger
 * must then be able to build that implementation from the graph, as PavNavigatorFactoryImpl does
 * through its @Inject constructor. The class stays abstract because @Binds methods have no bodies.
 * Any component that includes this module gets exactly one binding per interface here, so a second
 * binding for the same type in that component is a duplicate-binding error.
 */
package com.ralleria.android.neutron.pav.integrationapi

import com.ralleria.android.neutron.modulesapi.pav.ContentProgressRepository
import com.ralleria.android.neutron.modulesapi.pav.PavDirectoriesManager
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.modulesapi.pav.PavNavigatorFactory
import com.ralleria.android.neutron.modulesapi.pav.PlayalongStatusPublisher
import com.ralleria.android.neutron.modulesapi.pav.UserVisibleDownloadsProvider
import com.ralleria.android.neutron.modulesapi.pav.refactoring.RemainingDownloadsDetector
import com.ralleria.android.neutron.modulesapi.zip.UnpackStrategy
import com.ralleria.android.neutron.pav.internal.PavNavigatorFactoryImpl
import com.ralleria.android.neutron.pav.internal.dagger.PavInternalModule
import com.ralleria.android.neutron.pav.internal.files.PavDirectoriesManagerImpl
import com.ralleria.android.neutron.pav.internal.files.PavFilesManagerImpl
import com.ralleria.android.neutron.pav.internal.files.UnpackPavStrategy
import com.ralleria.android.neutron.pav.internal.files.UserVisibleDownloadsProviderImpl
import com.ralleria.android.neutron.pav.internal.repository.ContentProgressRepositoryImpl
import com.ralleria.android.neutron.pav.internal.repository.PlayalongStatusRepository
import com.ralleria.android.neutron.pav.refactoring.RemainingDownloadsDetectorImpl

import dagger.Binds
import dagger.Module

@Module(
    includes = [
        PavInternalModule::class,
        AssistedInject_PavModule::class
    ]
)
abstract class PavModule {
    /**
     * Callers get a factory, not a navigator, because each navigator needs a Fragment that only
     * exists at runtime.
     */
    @Binds
    internal abstract fun bindsPavNavigatorFactory(impl: PavNavigatorFactoryImpl): PavNavigatorFactory

    @Binds
    internal abstract fun bindsRemainingDownloadsDetector(remainingDownloadsDetectorImpl: RemainingDownloadsDetectorImpl): RemainingDownloadsDetector

    @Binds
    internal abstract fun bindsPavDirectoriesManager(pavDirectoriesManagerImpl: PavDirectoriesManagerImpl): PavDirectoriesManager

    @Binds
    internal abstract fun bindsContentProgressRepository(impl: ContentProgressRepositoryImpl): ContentProgressRepository

    @Binds
    internal abstract fun bindsUserVisibleDownloadsProvider(userVisibleDownloadsProviderImpl: UserVisibleDownloadsProviderImpl): UserVisibleDownloadsProvider

    /**
     * Every injection of UnpackStrategy in this graph receives the PAV-specific unpacker.
     */
    @Binds
    internal abstract fun bindsUnpackStrategy(unpackPavStrategy: UnpackPavStrategy): UnpackStrategy

    /**
     * The status repository fills the publisher role, so anything injecting
     * PlayalongStatusPublisher shares that repository's type and scoping.
     */
    @Binds
    internal abstract fun bindsPlayalongStatusPublisher(playalongStatusRepository: PlayalongStatusRepository): PlayalongStatusPublisher

    @Binds
    internal abstract fun bindsPavFilesManager(pavFilesManagerImpl: PavFilesManagerImpl): PavFilesManager
}
