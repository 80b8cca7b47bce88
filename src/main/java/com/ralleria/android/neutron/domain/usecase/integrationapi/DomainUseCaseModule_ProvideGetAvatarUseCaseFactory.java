/*
 * Exposes the GetAvatarsUseCase binding that DomainUseCaseModule declares. get() takes a
 * StaticEndpointRepository from its provider and asks the module's provideGetAvatarUseCase to
 * build the use case. The module instance is held directly rather than through a provider, so
 * every call goes to the same module object.
 */
package com.ralleria.android.neutron.domain.usecase.integrationapi;

import com.ralleria.android.neutron.modulesapi.domain.usecase.GetAvatarsUseCase;
import com.quadafen.playplex.domain.StaticEndpointRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainUseCaseModule_ProvideGetAvatarUseCaseFactory implements Factory<GetAvatarsUseCase> {
  private final DomainUseCaseModule module;

  private final Provider<StaticEndpointRepository> repositoryProvider;

  public DomainUseCaseModule_ProvideGetAvatarUseCaseFactory(DomainUseCaseModule module,
      Provider<StaticEndpointRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAvatarsUseCase get() {
    return provideGetAvatarUseCase(module, repositoryProvider.get());
  }

  public static DomainUseCaseModule_ProvideGetAvatarUseCaseFactory create(
      DomainUseCaseModule module, Provider<StaticEndpointRepository> repositoryProvider) {
    return new DomainUseCaseModule_ProvideGetAvatarUseCaseFactory(module, repositoryProvider);
  }

  public static GetAvatarsUseCase provideGetAvatarUseCase(DomainUseCaseModule instance,
      StaticEndpointRepository repository) {
    // If the module method returns null, this throws a NullPointerException with the given message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideGetAvatarUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
