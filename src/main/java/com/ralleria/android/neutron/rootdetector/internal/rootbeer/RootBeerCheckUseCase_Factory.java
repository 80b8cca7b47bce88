/*
 * Supplies RootBeerCheckUseCase objects, each wrapping the RootBeerFactory that the stored
 * provider returns when get() is called. create and the constructor only capture that provider,
 * and newInstance lets callers build the use case from a ready factory.
 */
package com.ralleria.android.neutron.rootdetector.internal.rootbeer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootBeerCheckUseCase_Factory implements Factory<RootBeerCheckUseCase> {
  private final Provider<RootBeerFactory> rootBeerFactoryProvider;

  public RootBeerCheckUseCase_Factory(Provider<RootBeerFactory> rootBeerFactoryProvider) {
    this.rootBeerFactoryProvider = rootBeerFactoryProvider;
  }

  @Override
  public RootBeerCheckUseCase get() {
    return newInstance(rootBeerFactoryProvider.get());
  }

  public static RootBeerCheckUseCase_Factory create(
      Provider<RootBeerFactory> rootBeerFactoryProvider) {
    return new RootBeerCheckUseCase_Factory(rootBeerFactoryProvider);
  }

  public static RootBeerCheckUseCase newInstance(RootBeerFactory rootBeerFactory) {
    return new RootBeerCheckUseCase(rootBeerFactory);
  }
}
