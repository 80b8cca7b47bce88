/*
 * Produces GetPageSizeUseCaseImpl instances backed by a Repository, following Dagger's Factory
 * contract. The get method resolves the stored provider and constructs a new use case each call,
 * while newInstance accepts a Repository directly.
 */
package com.quadafen.playplex.domain.usecases;

import com.quadafen.playplex.domain.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPageSizeUseCaseImpl_Factory implements Factory<GetPageSizeUseCaseImpl> {
  private final Provider<Repository> repositoryProvider;

  public GetPageSizeUseCaseImpl_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPageSizeUseCaseImpl get() {
    // The Repository is obtained lazily here, so the factory can exist before any Repository is
    // requested.
    return new GetPageSizeUseCaseImpl(repositoryProvider.get());
  }

  public static GetPageSizeUseCaseImpl_Factory create(Provider<Repository> repositoryProvider) {
    return new GetPageSizeUseCaseImpl_Factory(repositoryProvider);
  }

  public static GetPageSizeUseCaseImpl newInstance(Repository repository) {
    return new GetPageSizeUseCaseImpl(repository);
  }
}
