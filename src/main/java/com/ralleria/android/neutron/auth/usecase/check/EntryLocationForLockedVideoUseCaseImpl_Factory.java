package com.ralleria.android.neutron.auth.usecase.check;

import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryLocationForLockedVideoUseCaseImpl_Factory implements Factory<EntryLocationForLockedVideoUseCaseImpl> {
  private final Provider<AuthTypeUseCase> authTypeUseCaseProvider;

  public EntryLocationForLockedVideoUseCaseImpl_Factory(
      Provider<AuthTypeUseCase> authTypeUseCaseProvider) {
    this.authTypeUseCaseProvider = authTypeUseCaseProvider;
  }

  @Override
  public EntryLocationForLockedVideoUseCaseImpl get() {
    // Every call performs a fresh provider lookup and builds a new use case.
    return newInstance(authTypeUseCaseProvider.get());
  }

  public static EntryLocationForLockedVideoUseCaseImpl_Factory create(
      Provider<AuthTypeUseCase> authTypeUseCaseProvider) {
    return new EntryLocationForLockedVideoUseCaseImpl_Factory(authTypeUseCaseProvider);
  }

  public static EntryLocationForLockedVideoUseCaseImpl newInstance(
      AuthTypeUseCase authTypeUseCase) {
    return new EntryLocationForLockedVideoUseCaseImpl(authTypeUseCase);
  }
}
