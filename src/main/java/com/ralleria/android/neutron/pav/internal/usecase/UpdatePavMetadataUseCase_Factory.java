/*
 * Creates UpdatePavMetadataUseCase objects from a single PavFilesManager provider. get resolves
 * the manager eagerly on each call and newInstance passes it to the constructor.
 * PavPostInitStep_Factory wraps its own provider for this type in a Lazy, so that step defers
 * resolving this type until it first uses it.
 */
package com.ralleria.android.neutron.pav.internal.usecase;

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePavMetadataUseCase_Factory implements Factory<UpdatePavMetadataUseCase> {
  private final Provider<PavFilesManager> pavFilesManagerProvider;

  public UpdatePavMetadataUseCase_Factory(Provider<PavFilesManager> pavFilesManagerProvider) {
    this.pavFilesManagerProvider = pavFilesManagerProvider;
  }

  @Override
  public UpdatePavMetadataUseCase get() {
    return newInstance(pavFilesManagerProvider.get());
  }

  public static UpdatePavMetadataUseCase_Factory create(
      Provider<PavFilesManager> pavFilesManagerProvider) {
    return new UpdatePavMetadataUseCase_Factory(pavFilesManagerProvider);
  }

  public static UpdatePavMetadataUseCase newInstance(PavFilesManager pavFilesManager) {
    return new UpdatePavMetadataUseCase(pavFilesManager);
  }
}
