/*
 * Produces GetScreenForContainerUseCase objects for Dagger from four dependencies: a
 * StaticEndpointRepository, an InitialContainerConfig, an AuthCheckInfoRepository and an
 * EditorialRowConfig. Its output is required by both the content-block page factory and the online
 * container-config factory, so it sits at the bottom of the use-case chain in this package.
 * create() stores the providers, and get() resolves them and builds through newInstance().
 */
package com.ralleria.android.neutron.contentblocks.usecase;

import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository;
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig;
import com.ralleria.android.neutron.modulesapi.editorial.EditorialRowConfig;
import com.quadafen.playplex.domain.StaticEndpointRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetScreenForContainerUseCase_Factory implements Factory<GetScreenForContainerUseCase> {
  private final Provider<StaticEndpointRepository> repositoryProvider;

  /**
   * InitialContainerConfig is also a direct dependency of GetContainerConfigUseCase_Factory.
   * Whether both receive the same object depends on how that binding is provided.
   */
  private final Provider<InitialContainerConfig> containerConfigProvider;

  private final Provider<AuthCheckInfoRepository> authCheckRepoProvider;

  private final Provider<EditorialRowConfig> editorialRowConfigProvider;

  public GetScreenForContainerUseCase_Factory(Provider<StaticEndpointRepository> repositoryProvider,
      Provider<InitialContainerConfig> containerConfigProvider,
      Provider<AuthCheckInfoRepository> authCheckRepoProvider,
      Provider<EditorialRowConfig> editorialRowConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.containerConfigProvider = containerConfigProvider;
    this.authCheckRepoProvider = authCheckRepoProvider;
    this.editorialRowConfigProvider = editorialRowConfigProvider;
  }

  @Override
  public GetScreenForContainerUseCase get() {
    // All four providers are resolved on every call, so any work a provider does in get() runs
    // once per use case built.
    return newInstance(repositoryProvider.get(), containerConfigProvider.get(), authCheckRepoProvider.get(), editorialRowConfigProvider.get());
  }

  public static GetScreenForContainerUseCase_Factory create(
      Provider<StaticEndpointRepository> repositoryProvider,
      Provider<InitialContainerConfig> containerConfigProvider,
      Provider<AuthCheckInfoRepository> authCheckRepoProvider,
      Provider<EditorialRowConfig> editorialRowConfigProvider) {
    return new GetScreenForContainerUseCase_Factory(repositoryProvider, containerConfigProvider, authCheckRepoProvider, editorialRowConfigProvider);
  }

  public static GetScreenForContainerUseCase newInstance(
      StaticEndpointRepository repository, InitialContainerConfig containerConfig,
      AuthCheckInfoRepository authCheckRepo, EditorialRowConfig editorialRowConfig) {
    // Parameter order is repository, container config, auth-check repository, editorial row
    // config; all four types differ, so a misordered call fails to compile.
    return new GetScreenForContainerUseCase(repository, containerConfig, authCheckRepo, editorialRowConfig);
  }
}
