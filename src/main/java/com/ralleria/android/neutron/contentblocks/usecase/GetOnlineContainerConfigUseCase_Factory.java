/*
 * Produces GetOnlineContainerConfigUseCase objects for Dagger. Where the offline variant takes an
 * offline repository, this one takes a GetScreenForContainerUseCase, alongside the same
 * DeviceTypeResolver and ColorParser types. get() resolves all three providers per call and passes
 * them to newInstance(), which always constructs a new object; the result feeds
 * GetContainerConfigUseCase_Factory.
 */
package com.ralleria.android.neutron.contentblocks.usecase;

import com.sybenia.shared.android.device.type.DeviceTypeResolver;
import com.sybenia.shared.android.util.color.ColorParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOnlineContainerConfigUseCase_Factory implements Factory<GetOnlineContainerConfigUseCase> {
  /**
   * The screen use case comes from its own factory, which in turn needs a repository, a container
   * config, an auth-check repository and an editorial row config.
   */
  private final Provider<GetScreenForContainerUseCase> getScreenForContainerUseCaseProvider;

  private final Provider<DeviceTypeResolver> deviceTypeResolverProvider;

  private final Provider<ColorParser> colorParserProvider;

  public GetOnlineContainerConfigUseCase_Factory(
      Provider<GetScreenForContainerUseCase> getScreenForContainerUseCaseProvider,
      Provider<DeviceTypeResolver> deviceTypeResolverProvider,
      Provider<ColorParser> colorParserProvider) {
    this.getScreenForContainerUseCaseProvider = getScreenForContainerUseCaseProvider;
    this.deviceTypeResolverProvider = deviceTypeResolverProvider;
    this.colorParserProvider = colorParserProvider;
  }

  @Override
  public GetOnlineContainerConfigUseCase get() {
    return newInstance(getScreenForContainerUseCaseProvider.get(), deviceTypeResolverProvider.get(), colorParserProvider.get());
  }

  public static GetOnlineContainerConfigUseCase_Factory create(
      Provider<GetScreenForContainerUseCase> getScreenForContainerUseCaseProvider,
      Provider<DeviceTypeResolver> deviceTypeResolverProvider,
      Provider<ColorParser> colorParserProvider) {
    return new GetOnlineContainerConfigUseCase_Factory(getScreenForContainerUseCaseProvider, deviceTypeResolverProvider, colorParserProvider);
  }

  /**
   * Parameter order is screen use case, resolver, parser. The offline factory puts the parser
   * first, so the two newInstance() methods are not interchangeable.
   */
  public static GetOnlineContainerConfigUseCase newInstance(
      GetScreenForContainerUseCase getScreenForContainerUseCase,
      DeviceTypeResolver deviceTypeResolver, ColorParser colorParser) {
    return new GetOnlineContainerConfigUseCase(getScreenForContainerUseCase, deviceTypeResolver, colorParser);
  }
}
