/*
 * Supplies GetVideoGameProgressUseCase instances to Dagger by resolving a
 * ContentProgressRepository from its provider and handing it to the constructor. create() wraps a
 * provider, and newInstance() skips the provider entirely.
 */
package com.ralleria.android.neutron.contentblocks.tiles.usecase;

import com.ralleria.android.neutron.modulesapi.pav.ContentProgressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetVideoGameProgressUseCase_Factory implements Factory<GetVideoGameProgressUseCase> {
  private final Provider<ContentProgressRepository> repositoryProvider;

  public GetVideoGameProgressUseCase_Factory(
      Provider<ContentProgressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetVideoGameProgressUseCase get() {
    // The repository provider is asked again on each call, and a new use case is always built
    // around whatever it returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetVideoGameProgressUseCase_Factory create(
      Provider<ContentProgressRepository> repositoryProvider) {
    return new GetVideoGameProgressUseCase_Factory(repositoryProvider);
  }

  public static GetVideoGameProgressUseCase newInstance(
      ContentProgressRepository repository) {
    return new GetVideoGameProgressUseCase(repository);
  }
}
