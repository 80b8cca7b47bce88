/*
 * Supplies NogginVersionProviderImpl to Dagger, combining a NogginV1AppDataProvider with a base
 * VersionProviderImpl. Each get resolves both providers, the V1 data first, and hands them to
 * newInstance, which calls the constructor in the same order. A NogginV1AppDataProvider_Factory
 * fits the first provider slot, since Dagger factories are providers.
 */
package com.ralleria.android.neutron.kids.library.internal.common;

import com.ralleria.android.neutron.core.common.VersionProviderImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NogginVersionProviderImpl_Factory implements Factory<NogginVersionProviderImpl> {
  private final Provider<NogginV1AppDataProvider> v1DataProvider;

  private final Provider<VersionProviderImpl> baseVersionProvider;

  public NogginVersionProviderImpl_Factory(Provider<NogginV1AppDataProvider> v1DataProvider,
      Provider<VersionProviderImpl> baseVersionProvider) {
    this.v1DataProvider = v1DataProvider;
    this.baseVersionProvider = baseVersionProvider;
  }

  @Override
  public NogginVersionProviderImpl get() {
    return newInstance(v1DataProvider.get(), baseVersionProvider.get());
  }

  public static NogginVersionProviderImpl_Factory create(
      Provider<NogginV1AppDataProvider> v1DataProvider,
      Provider<VersionProviderImpl> baseVersionProvider) {
    return new NogginVersionProviderImpl_Factory(v1DataProvider, baseVersionProvider);
  }

  public static NogginVersionProviderImpl newInstance(NogginV1AppDataProvider v1DataProvider,
      VersionProviderImpl baseVersionProvider) {
    // Callers holding both values can build one directly, without any providers.
    return new NogginVersionProviderImpl(v1DataProvider, baseVersionProvider);
  }
}
