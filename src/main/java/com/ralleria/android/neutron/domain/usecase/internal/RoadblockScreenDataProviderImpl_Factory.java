/*
 * Builds RoadblockScreenDataProviderImpl objects for Dagger from a GetRoadblockScreenUseCase and a
 * PrefetchImageUseCase. Both are fetched from their providers on each get() and passed to the
 * constructor through newInstance. It takes the same two inputs as the module method exposing
 * RoadblockScreenDataProvider, but builds the concrete class directly.
 */
package com.ralleria.android.neutron.domain.usecase.internal;

import com.ralleria.android.neutron.commons.utils.PrefetchImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoadblockScreenDataProviderImpl_Factory implements Factory<RoadblockScreenDataProviderImpl> {
  private final Provider<GetRoadblockScreenUseCase> getRoadblockScreenUseCaseProvider;

  private final Provider<PrefetchImageUseCase> prefetchImageUseCaseProvider;

  public RoadblockScreenDataProviderImpl_Factory(
      Provider<GetRoadblockScreenUseCase> getRoadblockScreenUseCaseProvider,
      Provider<PrefetchImageUseCase> prefetchImageUseCaseProvider) {
    this.getRoadblockScreenUseCaseProvider = getRoadblockScreenUseCaseProvider;
    this.prefetchImageUseCaseProvider = prefetchImageUseCaseProvider;
  }

  @Override
  public RoadblockScreenDataProviderImpl get() {
    // The providers are queried in constructor order, and every call returns a new implementation
    // object.
    return newInstance(getRoadblockScreenUseCaseProvider.get(), prefetchImageUseCaseProvider.get());
  }

  public static RoadblockScreenDataProviderImpl_Factory create(
      Provider<GetRoadblockScreenUseCase> getRoadblockScreenUseCaseProvider,
      Provider<PrefetchImageUseCase> prefetchImageUseCaseProvider) {
    return new RoadblockScreenDataProviderImpl_Factory(getRoadblockScreenUseCaseProvider, prefetchImageUseCaseProvider);
  }

  /**
   * Builds the implementation from values already at hand, bypassing the providers.
   */
  public static RoadblockScreenDataProviderImpl newInstance(
      GetRoadblockScreenUseCase getRoadblockScreenUseCase,
      PrefetchImageUseCase prefetchImageUseCase) {
    return new RoadblockScreenDataProviderImpl(getRoadblockScreenUseCase, prefetchImageUseCase);
  }
}
