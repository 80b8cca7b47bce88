/*
 * Builds PrefetchVideoGameUseCaseImpl instances for Dagger from five providers: files manager,
 * download history, app configuration, auth-check repository and static endpoint repository.
 * Unlike the binder factory in the same package, get() resolves every dependency eagerly, so
 * constructing the use case also resolves all five. create() stores the providers, and
 * newInstance() builds directly from values.
 */
package com.ralleria.android.neutron.prefetch.content.internal.usecases;

import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository;
import com.ralleria.android.neutron.modulesapi.pav.DownloadHistoryRepository;
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;
import com.quadafen.playplex.domain.StaticEndpointRepository;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefetchVideoGameUseCaseImpl_Factory implements Factory<PrefetchVideoGameUseCaseImpl> {
  private final Provider<PavFilesManager> pavFilesManagerProvider;

  private final Provider<DownloadHistoryRepository> downloadHistoryRepositoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider;

  private final Provider<StaticEndpointRepository> staticEndpointRepositoryProvider;

  /**
   * Providers are stored untouched; none is called until get().
   */
  public PrefetchVideoGameUseCaseImpl_Factory(
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<DownloadHistoryRepository> downloadHistoryRepositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<StaticEndpointRepository> staticEndpointRepositoryProvider) {
    this.pavFilesManagerProvider = pavFilesManagerProvider;
    this.downloadHistoryRepositoryProvider = downloadHistoryRepositoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.authCheckInfoRepositoryProvider = authCheckInfoRepositoryProvider;
    this.staticEndpointRepositoryProvider = staticEndpointRepositoryProvider;
  }

  @Override
  public PrefetchVideoGameUseCaseImpl get() {
    // Each call constructs a new use case, and whether its dependencies are shared objects depends
    // only on what each provider returns. All five parameter types differ, so a reordered argument
    // fails to compile rather than silently swapping dependencies.
    return new PrefetchVideoGameUseCaseImpl(
        pavFilesManagerProvider.get(),
        downloadHistoryRepositoryProvider.get(),
        appConfigurationProvider.get(),
        authCheckInfoRepositoryProvider.get(),
        staticEndpointRepositoryProvider.get());
  }

  public static PrefetchVideoGameUseCaseImpl_Factory create(
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<DownloadHistoryRepository> downloadHistoryRepositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<StaticEndpointRepository> staticEndpointRepositoryProvider) {
    return new PrefetchVideoGameUseCaseImpl_Factory(pavFilesManagerProvider, downloadHistoryRepositoryProvider, appConfigurationProvider, authCheckInfoRepositoryProvider, staticEndpointRepositoryProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold all five dependencies.
   */
  public static PrefetchVideoGameUseCaseImpl newInstance(PavFilesManager pavFilesManager,
      DownloadHistoryRepository downloadHistoryRepository, AppConfiguration appConfiguration,
      AuthCheckInfoRepository authCheckInfoRepository,
      StaticEndpointRepository staticEndpointRepository) {
    return new PrefetchVideoGameUseCaseImpl(pavFilesManager, downloadHistoryRepository, appConfiguration, authCheckInfoRepository, staticEndpointRepository);
  }
}
