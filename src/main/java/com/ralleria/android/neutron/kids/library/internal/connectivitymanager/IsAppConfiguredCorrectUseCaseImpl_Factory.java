/*
 * Supplies IsAppConfiguredCorrectUseCaseImpl to Dagger from two dependencies, the app
 * configuration holder and the auth check info repository. get resolves the holder first, then the
 * repository, and passes both to newInstance, which calls the constructor; create wraps the two
 * providers into a factory.
 */
package com.ralleria.android.neutron.kids.library.internal.connectivitymanager;

import com.ralleria.android.neutron.domain.internal.NeutronAppConfigurationHolder;
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsAppConfiguredCorrectUseCaseImpl_Factory implements Factory<IsAppConfiguredCorrectUseCaseImpl> {
  private final Provider<NeutronAppConfigurationHolder> appConfigurationHolderProvider;

  private final Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider;

  public IsAppConfiguredCorrectUseCaseImpl_Factory(
      Provider<NeutronAppConfigurationHolder> appConfigurationHolderProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider) {
    this.appConfigurationHolderProvider = appConfigurationHolderProvider;
    this.authCheckInfoRepositoryProvider = authCheckInfoRepositoryProvider;
  }

  @Override
  public IsAppConfiguredCorrectUseCaseImpl get() {
    // Both providers are asked on every call, so each result is a new use case object, while the
    // holder and repository it receives are shared only if their providers return shared
    // instances.
    return newInstance(appConfigurationHolderProvider.get(), authCheckInfoRepositoryProvider.get());
  }

  public static IsAppConfiguredCorrectUseCaseImpl_Factory create(
      Provider<NeutronAppConfigurationHolder> appConfigurationHolderProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider) {
    return new IsAppConfiguredCorrectUseCaseImpl_Factory(appConfigurationHolderProvider, authCheckInfoRepositoryProvider);
  }

  public static IsAppConfiguredCorrectUseCaseImpl newInstance(
      NeutronAppConfigurationHolder appConfigurationHolder,
      AuthCheckInfoRepository authCheckInfoRepository) {
    return new IsAppConfiguredCorrectUseCaseImpl(appConfigurationHolder, authCheckInfoRepository);
  }
}
