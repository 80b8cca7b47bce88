/*
 * Creates GetCoreModelsFromUrlUseCase instances backed by a Repository, following Dagger's Factory
 * contract. The create method wraps a Repository provider in a factory, get builds one use case
 * per call, and newInstance skips the provider step.
 */
package com.quadafen.playplex.domain.usecases;

import com.quadafen.playplex.domain.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCoreModelsFromUrlUseCase_Factory implements Factory<GetCoreModelsFromUrlUseCase> {
  private final Provider<Repository> repositoryProvider;

  public GetCoreModelsFromUrlUseCase_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCoreModelsFromUrlUseCase get() {
    // Resolves a Repository on every call, so whether instances share one depends on that
    // binding's scope.
    return new GetCoreModelsFromUrlUseCase(repositoryProvider.get());
  }

  public static GetCoreModelsFromUrlUseCase_Factory create(Provider<Repository> repositoryProvider) {
    return new GetCoreModelsFromUrlUseCase_Factory(repositoryProvider);
  }

  public static GetCoreModelsFromUrlUseCase newInstance(Repository repository) {
    return new GetCoreModelsFromUrlUseCase(repository);
  }
}
