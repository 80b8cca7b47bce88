/*
 * Produces an UpdateContentUseCase from a NeutronDownloadManager through the module's
 * provideUpdateContentUseCase. get resolves the download manager from its provider on every call
 * and hands it to the module. Whether use cases share a manager depends on that provider's scope.
 */
package com.ralleria.android.neutron.pav.internal.dagger;

import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager;
import com.ralleria.android.neutron.pav.internal.usecase.UpdateContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PavInternalProviderModule_ProvideUpdateContentUseCaseFactory implements Factory<UpdateContentUseCase> {
  private final PavInternalProviderModule module;

  /**
   * Stored unresolved, so the download manager is created or looked up only when get runs.
   */
  private final Provider<NeutronDownloadManager> downloadManagerProvider;

  public PavInternalProviderModule_ProvideUpdateContentUseCaseFactory(
      PavInternalProviderModule module,
      Provider<NeutronDownloadManager> downloadManagerProvider) {
    this.module = module;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public UpdateContentUseCase get() {
    return provideUpdateContentUseCase(module, downloadManagerProvider.get());
  }

  public static PavInternalProviderModule_ProvideUpdateContentUseCaseFactory create(
      PavInternalProviderModule module,
      Provider<NeutronDownloadManager> downloadManagerProvider) {
    return new PavInternalProviderModule_ProvideUpdateContentUseCaseFactory(module, downloadManagerProvider);
  }

  public static UpdateContentUseCase provideUpdateContentUseCase(PavInternalProviderModule module,
      NeutronDownloadManager downloadManager) {
    // A null use case from the module stops here with a NullPointerException, so callers can rely
    // on a non-null UpdateContentUseCase.
    return Preconditions.checkNotNull(module.provideUpdateContentUseCase(downloadManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
