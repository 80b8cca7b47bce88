/*
 * Supplies IsOfflineModeEnabledInfoProviderImpl to Dagger from a GetDownloadedPavsCountUseCase and
 * an IsAppConfiguredCorrectUseCase. get resolves both in that order and passes them through
 * newInstance to the constructor. The second dependency is requested by its interface type, so the
 * info provider receives whichever implementation the object graph binds to
 * IsAppConfiguredCorrectUseCase.
 */
package com.ralleria.android.neutron.kids.library.internal.connectivitymanager;

import com.ralleria.android.neutron.modulesapi.connectivitymanager.IsAppConfiguredCorrectUseCase;
import com.ralleria.android.neutron.modulesapi.downloadmanager.GetDownloadedPavsCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsOfflineModeEnabledInfoProviderImpl_Factory implements Factory<IsOfflineModeEnabledInfoProviderImpl> {
  private final Provider<GetDownloadedPavsCountUseCase> getDownloadedPavsCountUseCaseProvider;

  /**
   * Typed by the interface rather than an implementation class, so this factory does not depend on
   * which implementation is bound.
   */
  private final Provider<IsAppConfiguredCorrectUseCase> isAppConfiguredCorrectUseCaseProvider;

  public IsOfflineModeEnabledInfoProviderImpl_Factory(
      Provider<GetDownloadedPavsCountUseCase> getDownloadedPavsCountUseCaseProvider,
      Provider<IsAppConfiguredCorrectUseCase> isAppConfiguredCorrectUseCaseProvider) {
    this.getDownloadedPavsCountUseCaseProvider = getDownloadedPavsCountUseCaseProvider;
    this.isAppConfiguredCorrectUseCaseProvider = isAppConfiguredCorrectUseCaseProvider;
  }

  @Override
  public IsOfflineModeEnabledInfoProviderImpl get() {
    // A new info provider is built on each call.
    return newInstance(getDownloadedPavsCountUseCaseProvider.get(), isAppConfiguredCorrectUseCaseProvider.get());
  }

  public static IsOfflineModeEnabledInfoProviderImpl_Factory create(
      Provider<GetDownloadedPavsCountUseCase> getDownloadedPavsCountUseCaseProvider,
      Provider<IsAppConfiguredCorrectUseCase> isAppConfiguredCorrectUseCaseProvider) {
    return new IsOfflineModeEnabledInfoProviderImpl_Factory(getDownloadedPavsCountUseCaseProvider, isAppConfiguredCorrectUseCaseProvider);
  }

  public static IsOfflineModeEnabledInfoProviderImpl newInstance(
      GetDownloadedPavsCountUseCase getDownloadedPavsCountUseCase,
      IsAppConfiguredCorrectUseCase isAppConfiguredCorrectUseCase) {
    return new IsOfflineModeEnabledInfoProviderImpl(getDownloadedPavsCountUseCase, isAppConfiguredCorrectUseCase);
  }
}
