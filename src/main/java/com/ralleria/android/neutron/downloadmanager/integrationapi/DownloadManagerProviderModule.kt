/*
 * Wires the download manager into a Dagger graph by providing singleton bindings for its main
 * services. A FileDownloader and a DownloadInitializationUseCase are each built from their
 * factories. Both are then fed, with other injected collaborators, into
 * NeutronDownloadManagerFactory to assemble the NeutronDownloadManager. A
 * DownloadStatesWatcherFactory is made by wrapping the Novoda listener factory. Dagger resolves
 * these dependencies itself, so each upstream singleton exists before the manager is created.
 */
package com.ralleria.android.neutron.downloadmanager.integrationapi

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.commons.utils.FileWrapper
import com.ralleria.android.neutron.downloadmanager.internal.DownloadInitializationUseCaseFactory
import com.ralleria.android.neutron.downloadmanager.internal.ErrorMonitoringInterceptor
import com.ralleria.android.neutron.downloadmanager.internal.FileDownloader
import com.ralleria.android.neutron.downloadmanager.internal.dagger.DownloadManagerInternalModule
import com.ralleria.android.neutron.downloadmanager.internal.novoda.DownloadScheduler
import com.ralleria.android.neutron.downloadmanager.internal.novoda.NeutronDownloadManagerFactory
import com.ralleria.android.neutron.downloadmanager.internal.novoda.NovodaDownloadManagerHolder
import com.ralleria.android.neutron.downloadmanager.internal.novoda.StorageRootHolder
import com.ralleria.android.neutron.downloadmanager.internal.refactoring.DownloadStatesWatcherFactoryImpl
import com.ralleria.android.neutron.downloadmanager.internal.refactoring.NovodaDownloadStatesListenerFactory
import com.ralleria.android.neutron.downloadmanager.internal.storage.FileDownloaderFactory
import com.ralleria.android.neutron.downloadmanager.internal.storage.NeutronDownloadsDirectory
import com.ralleria.android.neutron.downloadmanager.internal.storage.NeutronStorageRequirementRules
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadInitializationUseCase
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.DownloadStatesWatcherFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Bindings from DownloadManagerInternalModule become part of any component that installs this
 * module, alongside the provides methods below.
 */
@Module(
    includes = [
        DownloadManagerInternalModule::class
    ]
)
class DownloadManagerProviderModule {

    /**
     * Singleton scope means the factory's create runs once per component, and that same
     * FileDownloader instance is what provideNeutronDownloadManager receives.
     */
    @Provides
    @Singleton
    internal fun provideFileDownloader(fileDownloaderFactory: FileDownloaderFactory): FileDownloader {
        return fileDownloaderFactory.create()
    }

    /**
     * Singleton scope means the factory's create runs once per component, and that same use case
     * is what provideNeutronDownloadManager receives.
     */
    @Provides
    @Singleton
    internal fun provideDownloadInitializationUseCase(
        downloadInitializationUseCaseFactory: DownloadInitializationUseCaseFactory
    ): DownloadInitializationUseCase {
        return downloadInitializationUseCaseFactory.create()
    }

    /**
     * Dagger resolves every parameter before the body runs, so the FileDownloader and
     * DownloadInitializationUseCase singletons above are built first. The FileDownloader is handed
     * over as simpleFileDownloader, and the ErrorMonitoringInterceptor as batchErrorMonitor.
     */
    @Provides
    @Singleton
    internal fun provideNeutronDownloadManager(
        downloadsDirectory: NeutronDownloadsDirectory,
        connectivityManager: NeutronConnectivityManager,
        storageRequirementRules: NeutronStorageRequirementRules,
        fileDownloader: FileDownloader,
        errorMonitoringInterceptor: ErrorMonitoringInterceptor,
        fileFactory: FileWrapper.Factory,
        downloadScheduler: DownloadScheduler,
        disposables: SingletonDisposables,
        novodaDownloadManagerHolder: NovodaDownloadManagerHolder,
        downloadInitializationUseCase: DownloadInitializationUseCase,
        storageRootHolder: StorageRootHolder
    ): NeutronDownloadManager {

        // Named arguments tie each injected value to a factory parameter by name, so reordering
        // them here does not change the wiring.
        return NeutronDownloadManagerFactory.create(
            downloadsDirectory = downloadsDirectory,
            connectivityManager = connectivityManager,
            storageRequirementRules = storageRequirementRules,
            simpleFileDownloader = fileDownloader,
            batchErrorMonitor = errorMonitoringInterceptor,
            fileFactory = fileFactory,
            downloadScheduler = downloadScheduler,
            disposables = disposables,
            novodaDownloadManagerHolder = novodaDownloadManagerHolder,
            downloadInitializationUseCase = downloadInitializationUseCase,
            storageRootHolder = storageRootHolder
        )
    }

    /**
     * The listener factory is passed straight into DownloadStatesWatcherFactoryImpl's constructor,
     * and the resulting watcher factory is shared as one singleton per component.
     */
    @Provides
    @Singleton
    internal fun provideDownloadStatesWatcherFactory(
        novodaDownloadStateListenerFactory: NovodaDownloadStatesListenerFactory,
    ): DownloadStatesWatcherFactory {
        return DownloadStatesWatcherFactoryImpl(novodaDownloadStateListenerFactory)
    }
}
