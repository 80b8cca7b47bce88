/*
 * Builds GrownupsViewModel instances for Dagger from an AuthCheckUseCase and a
 * SingletonDisposables. create and the constructor only store the two providers. get resolves both
 * on each call and hands them to newInstance, which calls the constructor directly; newInstance is
 * also the path for callers that already hold both dependencies.
 */
package com.ralleria.android.neutron.grownups.internal.viewmodel;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrownupsViewModel_Factory implements Factory<GrownupsViewModel> {
  private final Provider<AuthCheckUseCase> authCheckUseCaseProvider;

  private final Provider<SingletonDisposables> singletonDisposablesProvider;

  public GrownupsViewModel_Factory(Provider<AuthCheckUseCase> authCheckUseCaseProvider,
      Provider<SingletonDisposables> singletonDisposablesProvider) {
    this.authCheckUseCaseProvider = authCheckUseCaseProvider;
    this.singletonDisposablesProvider = singletonDisposablesProvider;
  }

  @Override
  public GrownupsViewModel get() {
    // Each call makes a new view model. The providers are resolved in constructor order, auth
    // check first.
    return newInstance(authCheckUseCaseProvider.get(), singletonDisposablesProvider.get());
  }

  public static GrownupsViewModel_Factory create(
      Provider<AuthCheckUseCase> authCheckUseCaseProvider,
      Provider<SingletonDisposables> singletonDisposablesProvider) {
    return new GrownupsViewModel_Factory(authCheckUseCaseProvider, singletonDisposablesProvider);
  }

  public static GrownupsViewModel newInstance(AuthCheckUseCase authCheckUseCase,
      SingletonDisposables singletonDisposables) {
    return new GrownupsViewModel(authCheckUseCase, singletonDisposables);
  }
}
