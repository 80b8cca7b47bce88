/*
 * Lets Dagger build a BalaAcceptViewModel. get() asks the stored provider for an AcceptBalaUseCase
 * and passes it straight to newInstance, which calls the constructor, so each get() call yields a
 * new view model.
 */
package com.sybenia.android.neutron.legal.viewmodels;

import com.ralleria.android.neutron.modulesapi.bala.AcceptBalaUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalaAcceptViewModel_Factory implements Factory<BalaAcceptViewModel> {
  private final Provider<AcceptBalaUseCase> acceptBalaUseCaseProvider;

  public BalaAcceptViewModel_Factory(Provider<AcceptBalaUseCase> acceptBalaUseCaseProvider) {
    this.acceptBalaUseCaseProvider = acceptBalaUseCaseProvider;
  }

  @Override
  public BalaAcceptViewModel get() {
    // The use case is requested again on every call, so whether view models share one instance is
    // decided by the provider, not here.
    return newInstance(acceptBalaUseCaseProvider.get());
  }

  public static BalaAcceptViewModel_Factory create(
      Provider<AcceptBalaUseCase> acceptBalaUseCaseProvider) {
    return new BalaAcceptViewModel_Factory(acceptBalaUseCaseProvider);
  }

  public static BalaAcceptViewModel newInstance(AcceptBalaUseCase acceptBalaUseCase) {
    return new BalaAcceptViewModel(acceptBalaUseCase);
  }
}
