/*
 * Exposes the RoadblockScreenDataProvider binding declared by DomainUseCaseModule. get() pulls a
 * GetRoadblockScreenUseCase and a PrefetchImageUseCase from their providers, in that order. It
 * then delegates to the module's provideRoadblockScreenDataProvider, which picks the concrete type
 * returned. The module object is held directly and reused for every call, while the two use cases
 * are fetched anew on each call.
 */
package com.ralleria.android.neutron.domain.usecase.integrationapi;

import com.ralleria.android.neutron.commons.utils.PrefetchImageUseCase;
import com.ralleria.android.neutron.domain.usecase.internal.GetRoadblockScreenUseCase;
import com.ralleria.android.neutron.modulesapi.auth.RoadblockScreenDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainUseCaseModule_ProvideRoadblockScreenDataProviderFactory implements Factory<RoadblockScreenDataProvider> {
  private final DomainUseCaseModule module;

  private final Provider<GetRoadblockScreenUseCase> getRoadblockScreenUseCaseProvider;

  private final Provider<PrefetchImageUseCase> prefetchImageUseCaseProvider;

  public DomainUseCaseModule_ProvideRoadblockScreenDataProviderFactory(DomainUseCaseModule module,
      Provider<GetRoadblockScreenUseCase> getRoadblockScreenUseCaseProvider,
      Provider<PrefetchImageUseCase> prefetchImageUseCaseProvider) {
    this.module = module;
    this.getRoadblockScreenUseCaseProvider = getRoadblockScreenUseCaseProvider;
    this.prefetchImageUseCaseProvider = prefetchImageUseCaseProvider;
  }

  @Override
  public RoadblockScreenDataProvider get() {
    // Each call runs the module method again, so unless scoping is applied elsewhere, every
    // request gets its own data provider.
    return provideRoadblockScreenDataProvider(module, getRoadblockScreenUseCaseProvider.get(), prefetchImageUseCaseProvider.get());
  }

  public static DomainUseCaseModule_ProvideRoadblockScreenDataProviderFactory create(
      DomainUseCaseModule module,
      Provider<GetRoadblockScreenUseCase> getRoadblockScreenUseCaseProvider,
      Provider<PrefetchImageUseCase> prefetchImageUseCaseProvider) {
    return new DomainUseCaseModule_ProvideRoadblockScreenDataProviderFactory(module, getRoadblockScreenUseCaseProvider, prefetchImageUseCaseProvider);
  }

  public static RoadblockScreenDataProvider provideRoadblockScreenDataProvider(
      DomainUseCaseModule instance, GetRoadblockScreenUseCase getRoadblockScreenUseCase,
      PrefetchImageUseCase prefetchImageUseCase) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive a null data provider.
    return Preconditions.checkNotNull(instance.provideRoadblockScreenDataProvider(getRoadblockScreenUseCase, prefetchImageUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
