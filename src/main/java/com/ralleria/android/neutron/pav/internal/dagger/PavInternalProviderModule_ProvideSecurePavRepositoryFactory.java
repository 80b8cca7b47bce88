/*
 * Produces a SecureAssetsRepository by giving the module a NetworkServicesFactory. get resolves
 * that factory from its provider on each call and forwards it, so a new repository may be built on
 * every call unless scoped elsewhere. The static method can be called directly with a ready
 * NetworkServicesFactory.
 */
package com.ralleria.android.neutron.pav.internal.dagger;

import com.ralleria.android.neutron.pav.internal.assets.SecureAssetsRepository;
import com.ralleria.android.retrofit.NetworkServicesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The same NetworkServicesFactory input also feeds the video game property repository factory.
 */
public final class PavInternalProviderModule_ProvideSecurePavRepositoryFactory implements Factory<SecureAssetsRepository> {
  private final PavInternalProviderModule module;

  private final Provider<NetworkServicesFactory> networkServicesFactoryProvider;

  public PavInternalProviderModule_ProvideSecurePavRepositoryFactory(
      PavInternalProviderModule module,
      Provider<NetworkServicesFactory> networkServicesFactoryProvider) {
    this.module = module;
    this.networkServicesFactoryProvider = networkServicesFactoryProvider;
  }

  @Override
  public SecureAssetsRepository get() {
    return provideSecurePavRepository(module, networkServicesFactoryProvider.get());
  }

  public static PavInternalProviderModule_ProvideSecurePavRepositoryFactory create(
      PavInternalProviderModule module,
      Provider<NetworkServicesFactory> networkServicesFactoryProvider) {
    return new PavInternalProviderModule_ProvideSecurePavRepositoryFactory(module, networkServicesFactoryProvider);
  }

  public static SecureAssetsRepository provideSecurePavRepository(
      PavInternalProviderModule module, NetworkServicesFactory networkServicesFactory) {
    // The null check guarantees that injected SecureAssetsRepository references are never null,
    // failing with NullPointerException otherwise.
    return Preconditions.checkNotNull(module.provideSecurePavRepository(networkServicesFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
