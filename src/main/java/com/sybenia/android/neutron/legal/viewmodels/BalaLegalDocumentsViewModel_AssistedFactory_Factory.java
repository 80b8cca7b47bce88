/*
 * Supplies Dagger with a BalaLegalDocumentsViewModel_AssistedFactory, the object that later builds
 * the legal documents view model. Unlike the plain factories beside it, get() hands over the two
 * providers themselves rather than their values. No use case or exception handler is resolved when
 * the assisted factory is made; when that happens is left to what the assisted factory does with
 * the providers. create() and newInstance take the same two providers, so the stored pair passes
 * through unchanged.
 */
package com.sybenia.android.neutron.legal.viewmodels;

import com.sybenia.android.neutron.modulesapi.exceptions.BaseExceptionHandler;
import com.sybenia.android.neutron.modulesapi.legal.GetAvailablePoliciesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalaLegalDocumentsViewModel_AssistedFactory_Factory implements Factory<BalaLegalDocumentsViewModel_AssistedFactory> {
  /**
   * Kept as a Provider and forwarded as is; it is never resolved by this class.
   */
  private final Provider<GetAvailablePoliciesUseCase> getAvailablePoliciesUseCaseProvider;

  private final Provider<BaseExceptionHandler> exceptionHandlerProvider;

  public BalaLegalDocumentsViewModel_AssistedFactory_Factory(
      Provider<GetAvailablePoliciesUseCase> getAvailablePoliciesUseCaseProvider,
      Provider<BaseExceptionHandler> exceptionHandlerProvider) {
    this.getAvailablePoliciesUseCaseProvider = getAvailablePoliciesUseCaseProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public BalaLegalDocumentsViewModel_AssistedFactory get() {
    // Passes providers, not get() results, so the assisted factory is not tied to one use case and
    // handler chosen at this moment.
    return newInstance(getAvailablePoliciesUseCaseProvider, exceptionHandlerProvider);
  }

  public static BalaLegalDocumentsViewModel_AssistedFactory_Factory create(
      Provider<GetAvailablePoliciesUseCase> getAvailablePoliciesUseCaseProvider,
      Provider<BaseExceptionHandler> exceptionHandlerProvider) {
    return new BalaLegalDocumentsViewModel_AssistedFactory_Factory(getAvailablePoliciesUseCaseProvider, exceptionHandlerProvider);
  }

  /**
   * Callers that already hold both providers can use this directly, bypassing the factory instance
   * entirely.
   */
  public static BalaLegalDocumentsViewModel_AssistedFactory newInstance(
      Provider<GetAvailablePoliciesUseCase> getAvailablePoliciesUseCaseProvider,
      Provider<BaseExceptionHandler> exceptionHandlerProvider) {
    return new BalaLegalDocumentsViewModel_AssistedFactory(getAvailablePoliciesUseCaseProvider, exceptionHandlerProvider);
  }
}
