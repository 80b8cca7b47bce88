/*
 * Builds GetContainerConfigUseCase objects for Dagger from three dependencies: the offline and
 * online container-config use cases and an InitialContainerConfig. Dagger creates the factory once
 * through create() with the three providers and calls get() whenever it needs an instance.
 * newInstance() is the construction step that get() uses, and callers that already hold ready
 * objects can call it directly.
 */
package com.ralleria.android.neutron.contentblocks.usecase;

import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetContainerConfigUseCase_Factory implements Factory<GetContainerConfigUseCase> {
  private final Provider<GetOfflineContainerConfigUseCase> getOfflineContainerConfigUseCaseProvider;

  private final Provider<GetOnlineContainerConfigUseCase> getOnlineContainerConfigUseCaseProvider;

  private final Provider<InitialContainerConfig> initialContainerConfigProvider;

  public GetContainerConfigUseCase_Factory(
      Provider<GetOfflineContainerConfigUseCase> getOfflineContainerConfigUseCaseProvider,
      Provider<GetOnlineContainerConfigUseCase> getOnlineContainerConfigUseCaseProvider,
      Provider<InitialContainerConfig> initialContainerConfigProvider) {
    this.getOfflineContainerConfigUseCaseProvider = getOfflineContainerConfigUseCaseProvider;
    this.getOnlineContainerConfigUseCaseProvider = getOnlineContainerConfigUseCaseProvider;
    this.initialContainerConfigProvider = initialContainerConfigProvider;
  }

  @Override
  public GetContainerConfigUseCase get() {
    // The three providers are resolved left to right, as Java evaluates arguments, and the results
    // go to newInstance. That method always calls new, so every get() yields a fresh use case.
    // Whether the three parts are also fresh depends on their own providers.
    return newInstance(getOfflineContainerConfigUseCaseProvider.get(), getOnlineContainerConfigUseCaseProvider.get(), initialContainerConfigProvider.get());
  }

  public static GetContainerConfigUseCase_Factory create(
      Provider<GetOfflineContainerConfigUseCase> getOfflineContainerConfigUseCaseProvider,
      Provider<GetOnlineContainerConfigUseCase> getOnlineContainerConfigUseCaseProvider,
      Provider<InitialContainerConfig> initialContainerConfigProvider) {
    return new GetContainerConfigUseCase_Factory(getOfflineContainerConfigUseCaseProvider, getOnlineContainerConfigUseCaseProvider, initialContainerConfigProvider);
  }

  public static GetContainerConfigUseCase newInstance(
      GetOfflineContainerConfigUseCase getOfflineContainerConfigUseCase,
      GetOnlineContainerConfigUseCase getOnlineContainerConfigUseCase,
      InitialContainerConfig initialContainerConfig) {
    return new GetContainerConfigUseCase(getOfflineContainerConfigUseCase, getOnlineContainerConfigUseCase, initialContainerConfig);
  }
}
