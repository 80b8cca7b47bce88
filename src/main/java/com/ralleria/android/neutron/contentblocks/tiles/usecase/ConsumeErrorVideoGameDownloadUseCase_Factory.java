/*
 * Supplies ConsumeErrorVideoGameDownloadUseCase instances to Dagger. Each get() resolves a
 * PavFilesManager from its provider and passes it to the use case constructor. The static create()
 * wraps a provider in a new factory, and newInstance() builds the use case from a manager that is
 * already resolved.
 */
package com.ralleria.android.neutron.contentblocks.tiles.usecase;

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsumeErrorVideoGameDownloadUseCase_Factory implements Factory<ConsumeErrorVideoGameDownloadUseCase> {
  private final Provider<PavFilesManager> pavFilesManagerProvider;

  public ConsumeErrorVideoGameDownloadUseCase_Factory(
      Provider<PavFilesManager> pavFilesManagerProvider) {
    this.pavFilesManagerProvider = pavFilesManagerProvider;
  }

  @Override
  public ConsumeErrorVideoGameDownloadUseCase get() {
    // Every call gives a new use case object, even if the provider hands back a shared manager.
    return newInstance(pavFilesManagerProvider.get());
  }

  public static ConsumeErrorVideoGameDownloadUseCase_Factory create(
      Provider<PavFilesManager> pavFilesManagerProvider) {
    return new ConsumeErrorVideoGameDownloadUseCase_Factory(pavFilesManagerProvider);
  }

  public static ConsumeErrorVideoGameDownloadUseCase newInstance(PavFilesManager pavFilesManager) {
    return new ConsumeErrorVideoGameDownloadUseCase(pavFilesManager);
  }
}
