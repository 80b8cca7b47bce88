/*
 * Supplies UpdateVideoGameProgressUseCase instances to Dagger, each built around a
 * ContentProgressRepository taken from an injected provider. GetVideoGameProgressUseCase_Factory
 * in the same package wires the same repository type in the same way.
 */
package com.ralleria.android.neutron.contentblocks.tiles.usecase;

import com.ralleria.android.neutron.modulesapi.pav.ContentProgressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateVideoGameProgressUseCase_Factory implements Factory<UpdateVideoGameProgressUseCase> {
  private final Provider<ContentProgressRepository> repositoryProvider;

  public UpdateVideoGameProgressUseCase_Factory(
      Provider<ContentProgressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateVideoGameProgressUseCase get() {
    // Each call resolves the provider and constructs a separate use case. Two instances may still
    // share one repository if its binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateVideoGameProgressUseCase_Factory create(
      Provider<ContentProgressRepository> repositoryProvider) {
    return new UpdateVideoGameProgressUseCase_Factory(repositoryProvider);
  }

  public static UpdateVideoGameProgressUseCase newInstance(
      ContentProgressRepository repository) {
    return new UpdateVideoGameProgressUseCase(repository);
  }
}
