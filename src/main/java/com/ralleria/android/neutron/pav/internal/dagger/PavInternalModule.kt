/*
 * Wires the PAV internals into Dagger. Most members bind implementations to the interfaces that
 * other code injects, and two members declare dagger-android injectors. The activity injector is
 * ActivityScope and nests NeutronPlayAlongActivityModule, so the fragment subcomponent beneath it
 * can reach the activity's PavItem. Concrete instances come from PavInternalProviderModule and
 * from @Inject constructors.
 */
package com.ralleria.android.neutron.pav.internal.dagger

import com.ralleria.android.neutron.commons.downloads.DownloadAttemptsFilter
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadUrlsProcessor
import com.ralleria.android.neutron.modulesapi.pav.DownloadHistoryRepository
import com.ralleria.android.neutron.modulesapi.pav.RemoveOrphanedCalsUseCase
import com.ralleria.android.neutron.pav.internal.assets.DuplicateCommonLibraryDownloadsPreventer
import com.ralleria.android.neutron.pav.internal.assets.PavCalDependencySaver
import com.ralleria.android.neutron.pav.internal.cleaner.PavProcessCleaner
import com.ralleria.android.neutron.pav.internal.cleaner.PavProcessCleanerImpl
import com.ralleria.android.neutron.pav.internal.files.PavDataDirectoryProvider
import com.ralleria.android.neutron.pav.internal.files.PavDirectoriesManagerImpl
import com.ralleria.android.neutron.pav.internal.files.RemoveOrphanedCalsUseCaseImpl
import com.ralleria.android.neutron.pav.internal.ipc.PavEventsProcessingService
import com.ralleria.android.neutron.pav.internal.repository.DownloadHistoryRepositoryImpl
import com.ralleria.android.neutron.pav.internal.support.PavSupportChecker
import com.ralleria.android.neutron.pav.internal.support.PavSupportCheckerImpl
import com.ralleria.android.neutron.pav.internal.ui.NeutronPlayalongActivity
import com.quadafen.playplex.dagger.scope.ActivityScope
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [PavInternalProviderModule::class])
interface PavInternalModule {

    /**
     * PavProcessCleanerImpl is Singleton, so every consumer of PavProcessCleaner shares the single
     * instance that registered for lifecycle callbacks.
     */
    @Binds
    fun bindsPavProcessCleaner(impl: PavProcessCleanerImpl): PavProcessCleaner

    @ActivityScope
    @ContributesAndroidInjector(modules = [NeutronPlayAlongActivityModule::class])
    fun contributeNogginPlayalongActivity(): NeutronPlayalongActivity

    /**
     * This injector lists no modules of its own, so the service only receives bindings from the
     * parent component and never gets the activity's PavItem.
     */
    @ContributesAndroidInjector
    fun contributePavEventsProcessingService(): PavEventsProcessingService

    @Binds
    fun bindsPavSupportChecker(impl: PavSupportCheckerImpl): PavSupportChecker

    @Binds
    fun bindsPavDataDirectoriesProvider(pavDirectoriesManagerImpl: PavDirectoriesManagerImpl): PavDataDirectoryProvider

    @Binds
    fun bindsDownloadAttemptsFilter(impl: DuplicateCommonLibraryDownloadsPreventer): DownloadAttemptsFilter

    /**
     * Wherever a DownloadUrlsProcessor is injected, PavCalDependencySaver is used, so
     * common-library file names are recorded per download package.
     */
    @Binds
    fun bindsDownloadUrlsProcessor(impl: PavCalDependencySaver): DownloadUrlsProcessor

    @Binds
    fun bindsRemoveOrphanedCalsUseCase(impl: RemoveOrphanedCalsUseCaseImpl): RemoveOrphanedCalsUseCase

    @Binds
    fun bindsDownloadHistoryRepository(impl: DownloadHistoryRepositoryImpl): DownloadHistoryRepository
}
