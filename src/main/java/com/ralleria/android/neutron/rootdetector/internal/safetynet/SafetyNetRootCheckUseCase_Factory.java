/*
 * Assembles SafetyNetRootCheckUseCase from four collaborators: a nonce generator, a response
 * parser, a SafetyNetConfig and a Play Services wrapper. The four Providers are stored at
 * construction and dereferenced only in get(), so creating the factory builds none of them yet.
 * The constructor and create() take the providers in the same fixed order as the use case's
 * constructor. Each Provider has a distinct type parameter, so passing two of them in swapped
 * positions does not compile.
 */
package com.ralleria.android.neutron.rootdetector.internal.safetynet;

import com.ralleria.android.neutron.modulesapi.rootdetector.SafetyNetConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafetyNetRootCheckUseCase_Factory implements Factory<SafetyNetRootCheckUseCase> {
  private final Provider<SafetyNetNonceGenerator> nonceGeneratorProvider;

  private final Provider<SafetyNetResponseParser> responseParserProvider;

  private final Provider<SafetyNetConfig> safetyNetConfigProvider;

  private final Provider<SafetyNetPlayServicesWrapper> playServicesWrapperProvider;

  public SafetyNetRootCheckUseCase_Factory(
      Provider<SafetyNetNonceGenerator> nonceGeneratorProvider,
      Provider<SafetyNetResponseParser> responseParserProvider,
      Provider<SafetyNetConfig> safetyNetConfigProvider,
      Provider<SafetyNetPlayServicesWrapper> playServicesWrapperProvider) {
    this.nonceGeneratorProvider = nonceGeneratorProvider;
    this.responseParserProvider = responseParserProvider;
    this.safetyNetConfigProvider = safetyNetConfigProvider;
    this.playServicesWrapperProvider = playServicesWrapperProvider;
  }

  @Override
  public SafetyNetRootCheckUseCase get() {
    // Each provider is called once per get(), and Java evaluates the arguments left to right. Any
    // work done while building the nonce generator therefore happens before the parser, config and
    // wrapper are resolved.
    return new SafetyNetRootCheckUseCase(nonceGeneratorProvider.get(), responseParserProvider.get(), safetyNetConfigProvider.get(), playServicesWrapperProvider.get());
  }

  public static SafetyNetRootCheckUseCase_Factory create(
      Provider<SafetyNetNonceGenerator> nonceGeneratorProvider,
      Provider<SafetyNetResponseParser> responseParserProvider,
      Provider<SafetyNetConfig> safetyNetConfigProvider,
      Provider<SafetyNetPlayServicesWrapper> playServicesWrapperProvider) {
    return new SafetyNetRootCheckUseCase_Factory(nonceGeneratorProvider, responseParserProvider, safetyNetConfigProvider, playServicesWrapperProvider);
  }

  /**
   * Direct construction for callers that already hold all four objects; no provider is consulted.
   */
  public static SafetyNetRootCheckUseCase newInstance(SafetyNetNonceGenerator nonceGenerator,
      SafetyNetResponseParser responseParser, SafetyNetConfig safetyNetConfig,
      SafetyNetPlayServicesWrapper playServicesWrapper) {
    return new SafetyNetRootCheckUseCase(nonceGenerator, responseParser, safetyNetConfig, playServicesWrapper);
  }
}
