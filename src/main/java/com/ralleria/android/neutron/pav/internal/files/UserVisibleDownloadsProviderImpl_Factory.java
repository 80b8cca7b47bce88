/*
 * Creates UserVisibleDownloadsProviderImpl around a PavFilesManager, which is looked up from its
 * provider only when get is called.
 */
package com.ralleria.android.neutron.pav.internal.files;

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserVisibleDownloadsProviderImpl_Factory implements Factory<UserVisibleDownloadsProviderImpl> {
  private final Provider<PavFilesManager> pavFilesManagerProvider;

  public UserVisibleDownloadsProviderImpl_Factory(
      Provider<PavFilesManager> pavFilesManagerProvider) {
    this.pavFilesManagerProvider = pavFilesManagerProvider;
  }

  @Override
  public UserVisibleDownloadsProviderImpl get() {
    // One lookup and one new object per call. If the PavFilesManager comes from
    // PavFilesManagerImpl_Factory, that single lookup resolves ten further providers.
    return newInstance(pavFilesManagerProvider.get());
  }

  public static UserVisibleDownloadsProviderImpl_Factory create(
      Provider<PavFilesManager> pavFilesManagerProvider) {
    return new UserVisibleDownloadsProviderImpl_Factory(pavFilesManagerProvider);
  }

  public static UserVisibleDownloadsProviderImpl newInstance(PavFilesManager pavFilesManager) {
    return new UserVisibleDownloadsProviderImpl(pavFilesManager);
  }
}
