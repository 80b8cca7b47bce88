/*
 * Supplies DownloadsSectionViewModel instances to Dagger from one PavFilesManager Provider, which
 * is resolved only when get() runs and then handed to newInstance.
 */
package com.ralleria.android.neutron.settings.grownups.internal.downloads;

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsSectionViewModel_Factory implements Factory<DownloadsSectionViewModel> {
  private final Provider<PavFilesManager> pavFilesManagerProvider;

  public DownloadsSectionViewModel_Factory(Provider<PavFilesManager> pavFilesManagerProvider) {
    this.pavFilesManagerProvider = pavFilesManagerProvider;
  }

  @Override
  public DownloadsSectionViewModel get() {
    // The Provider is resolved on every call and a new view model is constructed each time, so
    // repeated get() calls never return the same object.
    return newInstance(pavFilesManagerProvider.get());
  }

  public static DownloadsSectionViewModel_Factory create(
      Provider<PavFilesManager> pavFilesManagerProvider) {
    return new DownloadsSectionViewModel_Factory(pavFilesManagerProvider);
  }

  public static DownloadsSectionViewModel newInstance(PavFilesManager pavFilesManager) {
    return new DownloadsSectionViewModel(pavFilesManager);
  }
}
