/*
 * Builds BalaLegalDocumentsViewModel from two injected dependencies and a screen-mode flag that is
 * given at creation time.
 */
package com.sybenia.android.neutron.legal.viewmodels;

import com.sybenia.android.neutron.modulesapi.exceptions.BaseExceptionHandler;
import com.sybenia.android.neutron.modulesapi.legal.GetAvailablePoliciesUseCase;
import javax.inject.Inject;
import javax.inject.Provider;

public final class BalaLegalDocumentsViewModel_AssistedFactory implements BalaLegalDocumentsViewModel.Factory {
  /**
   * Held as Providers, so each create call fetches its dependencies when the view model is made
   * rather than when the factory is injected.
   */
  private final Provider<GetAvailablePoliciesUseCase> getAvailablePoliciesUseCase;

  private final Provider<BaseExceptionHandler> exceptionHandler;

  @Inject
  public BalaLegalDocumentsViewModel_AssistedFactory(
      Provider<GetAvailablePoliciesUseCase> getAvailablePoliciesUseCase,
      Provider<BaseExceptionHandler> exceptionHandler) {
    this.getAvailablePoliciesUseCase = getAvailablePoliciesUseCase;
    this.exceptionHandler = exceptionHandler;
  }

  @Override
  public BalaLegalDocumentsViewModel create(boolean legalScreenMode) {
    // Each call makes a new view model; legalScreenMode comes from the caller, not from the graph.
    return new BalaLegalDocumentsViewModel(getAvailablePoliciesUseCase.get(), exceptionHandler.get(),
        legalScreenMode);
  }
}
