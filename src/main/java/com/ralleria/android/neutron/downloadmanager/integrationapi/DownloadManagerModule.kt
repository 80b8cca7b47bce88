/*
 * Maps the download manager's public interfaces to their internal implementations for Dagger, and
 * includes DownloadManagerProviderModule for the objects it provides. Each @Binds method pairs an
 * interface with a class that has an injectable constructor, so other modules depend only on the
 * modulesapi interfaces. Two bindings are internal, so code outside this Kotlin module cannot
 * reference those two binding methods, though the bound types are still injectable.
 */
package com.ralleria.android.neutron.downloadmanager.integrationapi

import com.ralleria.android.neutron.downloadmanager.internal.DownloadsMonitorImpl
import com.ralleria.android.neutron.downloadmanager.internal.GetDownloadedPavsCountUseCaseImpl
import com.ralleria.android.neutron.downloadmanager.internal.storage.NeutronDownloadsDirectory
import com.ralleria.android.neutron.downloadmanager.internal.zip.UnpackUseCaseImpl
import com.ralleria.android.neutron.downloadmanager.internal.zip.ZipUnpackerImpl
import com.ralleria.android.neutron.downloadmanager.internal.zip.ZipUtilsImpl
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadsMonitor
import com.ralleria.android.neutron.modulesapi.downloadmanager.GetDownloadedPavsCountUseCase
import com.ralleria.android.neutron.modulesapi.downloadmanager.UnpackUseCase
import com.ralleria.android.neutron.modulesapi.downloadmanager.ZipUtils
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.FileSpaceProvider
import com.ralleria.android.neutron.modulesapi.zip.ZipUnpacker
import dagger.Binds
import dagger.Module

/**
 * The download manager's bindings for the app: the provided manager and its parts, and the
 * implementations behind the interfaces other modules inject.
 */
@Module(includes = [DownloadManagerProviderModule::class])
abstract class DownloadManagerModule {

    /**
     * Injecting DownloadsMonitor yields DownloadsMonitorImpl.
     */
    @Binds
    abstract fun bindDownloadsMonitor(impl: DownloadsMonitorImpl): DownloadsMonitor

    @Binds
    abstract fun bindUnpackUseCase(impl: UnpackUseCaseImpl): UnpackUseCase

    /**
     * ZipUnpacker comes from the shared zip API and is implemented here by ZipUnpackerImpl,
     * alongside UnpackUseCase and ZipUtils from the same zip package.
     */
    @Binds
    abstract fun bindZipUnpacker(impl: ZipUnpackerImpl): ZipUnpacker

    @Binds
    abstract fun bindZipUtils(impl: ZipUtilsImpl): ZipUtils

    @Binds
    internal abstract fun bindGetDownloadedPavsCountUseCase(impl: GetDownloadedPavsCountUseCaseImpl): GetDownloadedPavsCountUseCase

    /**
     * NeutronDownloadsDirectory is the class handed out wherever FileSpaceProvider is injected.
     */
    @Binds
    internal abstract fun bindFileSpaceProvider(impl: NeutronDownloadsDirectory): FileSpaceProvider
}
