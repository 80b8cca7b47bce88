/*
 * Produces GetOfflineContainerConfigUseCase objects for Dagger from a ColorParser, an
 * OfflineRepository and a DeviceTypeResolver. create() captures the providers, get() resolves them
 * on each call, and newInstance() runs the constructor, so each get() returns a new object. The
 * resulting use case is one of the two use-case inputs of GetContainerConfigUseCase_Factory.
 */
package com.ralleria.android.neutron.contentblocks.usecase;

import com.sybenia.shared.android.device.type.DeviceTypeResolver;
import com.sybenia.shared.android.util.color.ColorParser;
import com.ralleria.android.neutron.modulesapi.offline.OfflineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOfflineContainerConfigUseCase_Factory implements Factory<GetOfflineContainerConfigUseCase> {
  private final Provider<ColorParser> colorParserProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  private final Provider<DeviceTypeResolver> deviceTypeResolverProvider;

  public GetOfflineContainerConfigUseCase_Factory(Provider<ColorParser> colorParserProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<DeviceTypeResolver> deviceTypeResolverProvider) {
    this.colorParserProvider = colorParserProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.deviceTypeResolverProvider = deviceTypeResolverProvider;
  }

  @Override
  public GetOfflineContainerConfigUseCase get() {
    // Providers are queried in declaration order: color parser, repository, resolver. If one
    // throws, no use case is built and the exception reaches the caller.
    return newInstance(colorParserProvider.get(), offlineRepositoryProvider.get(), deviceTypeResolverProvider.get());
  }

  public static GetOfflineContainerConfigUseCase_Factory create(
      Provider<ColorParser> colorParserProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<DeviceTypeResolver> deviceTypeResolverProvider) {
    return new GetOfflineContainerConfigUseCase_Factory(colorParserProvider, offlineRepositoryProvider, deviceTypeResolverProvider);
  }

  /**
   * Takes the parser first, unlike the online factory, which takes it last.
   */
  public static GetOfflineContainerConfigUseCase newInstance(ColorParser colorParser,
      OfflineRepository offlineRepository, DeviceTypeResolver deviceTypeResolver) {
    return new GetOfflineContainerConfigUseCase(colorParser, offlineRepository, deviceTypeResolver);
  }
}
