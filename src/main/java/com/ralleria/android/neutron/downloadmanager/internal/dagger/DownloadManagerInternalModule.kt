/*
 * Supplies the Dagger bindings for the download manager internals. These are a main-thread
 * callback handler, storage settings, storage requirement rules, an ID sanitizer and an HTTP
 * client factory. The storage settings binding feeds the rules binding, so the rules use the same
 * singleton settings instance that other injectors receive. Every binding except the HTTP client
 * factory is singleton-scoped.
 */
package com.ralleria.android.neutron.downloadmanager.internal.dagger

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.commons.utils.StatFsFactory
import com.ralleria.android.neutron.downloadmanager.internal.ErrorMonitoringInterceptor
import com.ralleria.android.neutron.downloadmanager.internal.novoda.DownloadIdSanitizerImpl
import com.ralleria.android.neutron.downloadmanager.internal.novoda.MissingContentLengthWorkaroundInterceptor
import com.ralleria.android.neutron.downloadmanager.internal.storage.DownloadStorageSettingsImpl
import com.ralleria.android.neutron.downloadmanager.internal.storage.NeutronDownloadsDirectory
import com.ralleria.android.neutron.downloadmanager.internal.storage.NeutronStorageRequirementRules
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadIdSanitizer
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadStorageSettings
import com.ralleria.android.retrofit.HttpLogLevel
import com.ralleria.android.retrofit.NoCacheHttpClientFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class DownloadManagerInternalModule {

    /**
     * Callbacks posted to this handler run on the main looper. The name qualifier keeps it apart
     * from any other Handler binding.
     */
    @Singleton @Provides @Named("DOWNLOAD_MANAGER_CALLBACK_HANDLER")
    fun provideCallbackHandler(): Handler = Handler(Looper.getMainLooper())

    @Singleton @Provides
    fun provideStorageSettings(
        context: Context,
        downloadsDirectory: NeutronDownloadsDirectory
    ): DownloadStorageSettings = DownloadStorageSettingsImpl.Factory.create(context, downloadsDirectory)

    /**
     * The rules are built from the singleton storage settings, a StatFs factory and the shared
     * singleton disposables.
     */
    @Singleton @Provides
    fun provideStorageRequirementRule(
        storageSettings: DownloadStorageSettings,
        statFsFactory: StatFsFactory,
        disposables: SingletonDisposables
    ): NeutronStorageRequirementRules = NeutronStorageRequirementRules(
        storageSettings,
        statFsFactory,
        disposables
    )

    @Provides
    @Singleton
    fun provideDownloadIdSanitizer(): DownloadIdSanitizer = DownloadIdSanitizerImpl()

    /**
     * This binding is unscoped, so each injection builds a new factory. The interceptors are
     * listed with error monitoring before the missing-content-length workaround, and HTTP logging
     * is set to the HEADER level.
     */
    @Provides
    fun provideHttpClientFactory(
        errorMonitoringInterceptor: ErrorMonitoringInterceptor,
        missingContentLengthWorkaroundInterceptor: MissingContentLengthWorkaroundInterceptor
    ): NoCacheHttpClientFactory = NoCacheHttpClientFactory(
        listOf(
            errorMonitoringInterceptor,
            missingContentLengthWorkaroundInterceptor
        ),
        HttpLogLevel.HEADER
    )
}
