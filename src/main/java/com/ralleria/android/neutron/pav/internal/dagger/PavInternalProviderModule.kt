/*
 * Supplies PAV objects to Dagger: three post-initialization steps added to a set, Retrofit
 * services created by NetworkServicesFactory, fixed configuration and helper instances, and one
 * shared DownloadsContainer. Only DownloadsContainer is Singleton. Every other provider is
 * unscoped and runs again on each injection.
 */
package com.ralleria.android.neutron.pav.internal.dagger

import com.mirivan.Nickelodeon.AppisodesUnity_Dev.PavProgressReader
import com.ralleria.android.neutron.commons.utils.FileWrapper
import com.ralleria.android.neutron.commons.utils.ProcessProxy
import com.ralleria.android.neutron.commons.utils.ProcessProxyImpl
import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.pav.internal.UnityPlayerConfig
import com.ralleria.android.neutron.pav.internal.assets.SecureAssetsRepository
import com.ralleria.android.neutron.pav.internal.download.endpoint.VideoGamePropertyRepository
import com.ralleria.android.neutron.pav.internal.usecase.PavCleanupPostInitStep
import com.ralleria.android.neutron.pav.internal.usecase.PavPostInitStep
import com.ralleria.android.neutron.pav.internal.usecase.PavSyncPostInitStep
import com.ralleria.android.neutron.pav.internal.usecase.UpdateContentUseCase
import com.ralleria.android.neutron.pav.refactoring.DownloadsContainer
import com.ralleria.android.neutron.pav.refactoring.PavDeleteStrategy
import com.ralleria.android.neutron.pav.refactoring.PavDownloadStrategy
import com.ralleria.android.retrofit.NetworkServicesFactory
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
class PavInternalProviderModule {

    /**
     * IntoSet adds each of the three steps to the set of PostInitializationStep, alongside any
     * steps from other modules. A set gives no order among its steps.
     */
    @Provides
    @IntoSet
    fun providePostInitializationStep(pavPostInitStep: PavPostInitStep): PostInitializationStep = pavPostInitStep

    @Provides
    @IntoSet
    @JvmName("providePavSyncPostInitStep")
    internal fun providePavSyncPostInitStep(pavSyncPostInitStep: PavSyncPostInitStep): PostInitializationStep = pavSyncPostInitStep

    @Provides
    @IntoSet
    fun providePostInitializationCleanupStep(pavCleanupPostInitStep: PavCleanupPostInitStep): PostInitializationStep = pavCleanupPostInitStep

    /**
     * ProcessProxyImpl is referenced as an object, so every injection gets the same instance even
     * without a scope.
     */
    @Provides
    fun provideProcessProxy(): ProcessProxy = ProcessProxyImpl

    /**
     * This is built by hand, so each provision creates a new FileWrapper.Factory. The download
     * manager comes from the graph.
     */
    @Provides
    fun provideUpdateContentUseCase(downloadManager: NeutronDownloadManager) = UpdateContentUseCase(
            downloadManager,
            FileWrapper.Factory()
    )

    /**
     * These providers are unscoped, so NetworkServicesFactory.create is called again on every
     * injection.
     */
    @Provides
    fun provideSecurePavRepository(networkServicesFactory: NetworkServicesFactory): SecureAssetsRepository = networkServicesFactory
        .create(SecureAssetsRepository::class)

    @Provides
    fun provideVideoGamePropertyRepository(networkServicesFactory: NetworkServicesFactory): VideoGamePropertyRepository = networkServicesFactory
        .create(VideoGamePropertyRepository::class)

    @Provides
    fun providePavProgressReader() = PavProgressReader()

    /**
     * The version string is passed to UnityPlayerConfig exactly as written, and every injection
     * receives a config holding it.
     */
    @Provides
    fun provideUnityPlayerConfig() = UnityPlayerConfig("2.5.70")

    /**
     * Singleton keeps one DownloadsContainer per component. JvmName fixes the JVM method name of
     * this internal provider.
     */
    @Provides
    @Singleton
    @JvmName("provideDownloadsContainer\$neutron_pav_release")
    internal fun provideDownloadsContainer(
        pavFilesManager: PavFilesManager,
        pavDownloadStrategy: PavDownloadStrategy,
        pavDeleteStrategy: PavDeleteStrategy
    ): DownloadsContainer = DownloadsContainer(pavFilesManager, pavDownloadStrategy, pavDeleteStrategy)
}
