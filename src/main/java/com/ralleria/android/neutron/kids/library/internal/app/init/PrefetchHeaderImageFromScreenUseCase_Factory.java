/*
 * Supplies the header-image prefetch use case to Dagger's object graph. The factory keeps three
 * providers, for image prefetching, device type and display info. On each get it pulls one value
 * from each and hands them to newInstance, which calls the use case constructor. create is the
 * static entry point that wraps the providers, and newInstance also serves callers that already
 * hold the three values.
 */
package com.ralleria.android.neutron.kids.library.internal.app.init;

import com.sybenia.shared.android.device.DisplayInfo;
import com.sybenia.shared.android.device.type.DeviceTypeResolver;
import com.ralleria.android.neutron.commons.utils.PrefetchImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefetchHeaderImageFromScreenUseCase_Factory implements Factory<PrefetchHeaderImageFromScreenUseCase> {
  private final Provider<PrefetchImageUseCase> prefetchImageUseCaseProvider;

  private final Provider<DeviceTypeResolver> deviceTypeResolverProvider;

  private final Provider<DisplayInfo> displayInfoProvider;

  public PrefetchHeaderImageFromScreenUseCase_Factory(
      Provider<PrefetchImageUseCase> prefetchImageUseCaseProvider,
      Provider<DeviceTypeResolver> deviceTypeResolverProvider,
      Provider<DisplayInfo> displayInfoProvider) {
    this.prefetchImageUseCaseProvider = prefetchImageUseCaseProvider;
    this.deviceTypeResolverProvider = deviceTypeResolverProvider;
    this.displayInfoProvider = displayInfoProvider;
  }

  @Override
  public PrefetchHeaderImageFromScreenUseCase get() {
    // Each call asks all three providers afresh and builds a new use case, so whether its
    // dependencies are shared depends only on how those providers behave.
    return newInstance(prefetchImageUseCaseProvider.get(), deviceTypeResolverProvider.get(), displayInfoProvider.get());
  }

  public static PrefetchHeaderImageFromScreenUseCase_Factory create(
      Provider<PrefetchImageUseCase> prefetchImageUseCaseProvider,
      Provider<DeviceTypeResolver> deviceTypeResolverProvider,
      Provider<DisplayInfo> displayInfoProvider) {
    return new PrefetchHeaderImageFromScreenUseCase_Factory(prefetchImageUseCaseProvider, deviceTypeResolverProvider, displayInfoProvider);
  }

  public static PrefetchHeaderImageFromScreenUseCase newInstance(
      PrefetchImageUseCase prefetchImageUseCase, DeviceTypeResolver deviceTypeResolver,
      DisplayInfo displayInfo) {
    return new PrefetchHeaderImageFromScreenUseCase(prefetchImageUseCase, deviceTypeResolver, displayInfo);
  }
}
