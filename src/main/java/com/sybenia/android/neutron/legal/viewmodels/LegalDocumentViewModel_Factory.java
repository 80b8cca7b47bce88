/*
 * Lets Dagger build a LegalDocumentViewModel from a GetPolicyUseCase and a BaseExceptionHandler.
 * The two providers are stored at construction and resolved on every get(), use case first and
 * then handler. Both values are then passed to newInstance, which callers may also use directly
 * when they already hold both objects.
 */
package com.sybenia.android.neutron.legal.viewmodels;

import com.sybenia.android.neutron.modulesapi.exceptions.BaseExceptionHandler;
import com.sybenia.android.neutron.modulesapi.legal.GetPolicyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalDocumentViewModel_Factory implements Factory<LegalDocumentViewModel> {
  private final Provider<GetPolicyUseCase> policyUseCaseProvider;

  private final Provider<BaseExceptionHandler> exceptionHandlerProvider;

  public LegalDocumentViewModel_Factory(Provider<GetPolicyUseCase> policyUseCaseProvider,
      Provider<BaseExceptionHandler> exceptionHandlerProvider) {
    this.policyUseCaseProvider = policyUseCaseProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public LegalDocumentViewModel get() {
    // Nothing is cached here: each view model gets whatever the providers return at that moment.
    // Java evaluates arguments left to right, so if the use case provider throws, the handler is
    // never requested.
    return newInstance(policyUseCaseProvider.get(), exceptionHandlerProvider.get());
  }

  public static LegalDocumentViewModel_Factory create(
      Provider<GetPolicyUseCase> policyUseCaseProvider,
      Provider<BaseExceptionHandler> exceptionHandlerProvider) {
    return new LegalDocumentViewModel_Factory(policyUseCaseProvider, exceptionHandlerProvider);
  }

  public static LegalDocumentViewModel newInstance(GetPolicyUseCase policyUseCase,
      BaseExceptionHandler exceptionHandler) {
    return new LegalDocumentViewModel(policyUseCase, exceptionHandler);
  }
}
