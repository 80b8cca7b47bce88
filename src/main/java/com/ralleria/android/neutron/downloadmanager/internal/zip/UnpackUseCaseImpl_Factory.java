/*
 * Builds UnpackUseCaseImpl objects from a ZipUtils and an UnpackStrategy, each taken from an
 * injected provider. ZipUtils is the declared type here, and the graph binding decides which
 * object reaches this provider.
 */
package com.ralleria.android.neutron.downloadmanager.internal.zip;

import com.ralleria.android.neutron.modulesapi.downloadmanager.ZipUtils;
import com.ralleria.android.neutron.modulesapi.zip.UnpackStrategy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnpackUseCaseImpl_Factory implements Factory<UnpackUseCaseImpl> {
  private final Provider<ZipUtils> zipUtilsProvider;

  private final Provider<UnpackStrategy> unpackStrategyProvider;

  public UnpackUseCaseImpl_Factory(Provider<ZipUtils> zipUtilsProvider,
      Provider<UnpackStrategy> unpackStrategyProvider) {
    this.zipUtilsProvider = zipUtilsProvider;
    this.unpackStrategyProvider = unpackStrategyProvider;
  }

  @Override
  public UnpackUseCaseImpl get() {
    // Fetches the zip utilities before the strategy on every call and returns a new use case each
    // time.
    return new UnpackUseCaseImpl(zipUtilsProvider.get(), unpackStrategyProvider.get());
  }

  public static UnpackUseCaseImpl_Factory create(Provider<ZipUtils> zipUtilsProvider,
      Provider<UnpackStrategy> unpackStrategyProvider) {
    return new UnpackUseCaseImpl_Factory(zipUtilsProvider, unpackStrategyProvider);
  }

  /**
   * Constructs directly from values the caller already has, leaving both providers unused.
   */
  public static UnpackUseCaseImpl newInstance(ZipUtils zipUtils, UnpackStrategy unpackStrategy) {
    return new UnpackUseCaseImpl(zipUtils, unpackStrategy);
  }
}
