/*
 * Builds a ContentBlocksContainerDataSourceFactory from five dependencies: the page-loading use
 * case, the PavFilesManager, a DownloadItemMapper, the InitialContainerConfig and a
 * DownloadRowInitialConfigFactory. Each dependency is held as a provider and is only resolved when
 * get runs. The resolved values are then handed to newInstance, which passes them to the
 * constructor in the same fixed order. create only wraps the providers and resolves none of them.
 */
package com.ralleria.android.neutron.contentblocks.data;

import com.ralleria.android.neutron.contentblocks.usecase.GetContentBlockPageUseCase;
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig;
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentBlocksContainerDataSourceFactory_Factory implements Factory<ContentBlocksContainerDataSourceFactory> {
  private final Provider<GetContentBlockPageUseCase> getContentBlockPageUseCaseProvider;

  private final Provider<PavFilesManager> pavFilesManagerProvider;

  private final Provider<DownloadItemMapper> downloadItemMapperProvider;

  private final Provider<InitialContainerConfig> initialContainerConfigProvider;

  /**
   * DownloadRowInitialConfigFactory is itself built from an InitialContainerConfig by its own
   * factory. The config therefore reaches the data source factory both directly and through this
   * dependency.
   */
  private final Provider<DownloadRowInitialConfigFactory> downloadRowInitialConfigFactoryProvider;

  public ContentBlocksContainerDataSourceFactory_Factory(
      Provider<GetContentBlockPageUseCase> getContentBlockPageUseCaseProvider,
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<DownloadItemMapper> downloadItemMapperProvider,
      Provider<InitialContainerConfig> initialContainerConfigProvider,
      Provider<DownloadRowInitialConfigFactory> downloadRowInitialConfigFactoryProvider) {
    this.getContentBlockPageUseCaseProvider = getContentBlockPageUseCaseProvider;
    this.pavFilesManagerProvider = pavFilesManagerProvider;
    this.downloadItemMapperProvider = downloadItemMapperProvider;
    this.initialContainerConfigProvider = initialContainerConfigProvider;
    this.downloadRowInitialConfigFactoryProvider = downloadRowInitialConfigFactoryProvider;
  }

  @Override
  public ContentBlocksContainerDataSourceFactory get() {
    // All five providers are asked, in argument order, on each call, and a fresh data source
    // factory is constructed every time. This class keeps none of the results.
    return newInstance(getContentBlockPageUseCaseProvider.get(), pavFilesManagerProvider.get(), downloadItemMapperProvider.get(), initialContainerConfigProvider.get(), downloadRowInitialConfigFactoryProvider.get());
  }

  public static ContentBlocksContainerDataSourceFactory_Factory create(
      Provider<GetContentBlockPageUseCase> getContentBlockPageUseCaseProvider,
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<DownloadItemMapper> downloadItemMapperProvider,
      Provider<InitialContainerConfig> initialContainerConfigProvider,
      Provider<DownloadRowInitialConfigFactory> downloadRowInitialConfigFactoryProvider) {
    return new ContentBlocksContainerDataSourceFactory_Factory(getContentBlockPageUseCaseProvider, pavFilesManagerProvider, downloadItemMapperProvider, initialContainerConfigProvider, downloadRowInitialConfigFactoryProvider);
  }

  /**
   * Arguments go to the constructor by position, in the same order that get resolves them.
   */
  public static ContentBlocksContainerDataSourceFactory newInstance(
      GetContentBlockPageUseCase getContentBlockPageUseCase, PavFilesManager pavFilesManager,
      DownloadItemMapper downloadItemMapper, InitialContainerConfig initialContainerConfig,
      DownloadRowInitialConfigFactory downloadRowInitialConfigFactory) {
    return new ContentBlocksContainerDataSourceFactory(getContentBlockPageUseCase, pavFilesManager, downloadItemMapper, initialContainerConfig, downloadRowInitialConfigFactory);
  }
}
