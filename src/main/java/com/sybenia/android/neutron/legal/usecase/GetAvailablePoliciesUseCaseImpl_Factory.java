/*
 * Creates GetAvailablePoliciesUseCaseImpl from a single GetPolicyUseCase provider, building a new
 * instance on each get() call.
 */
package com.sybenia.android.neutron.legal.usecase;

import com.sybenia.android.neutron.modulesapi.legal.GetPolicyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAvailablePoliciesUseCaseImpl_Factory implements Factory<GetAvailablePoliciesUseCaseImpl> {
  private final Provider<GetPolicyUseCase> getPolicyUseCaseProvider;

  public GetAvailablePoliciesUseCaseImpl_Factory(
      Provider<GetPolicyUseCase> getPolicyUseCaseProvider) {
    this.getPolicyUseCaseProvider = getPolicyUseCaseProvider;
  }

  @Override
  public GetAvailablePoliciesUseCaseImpl get() {
    // The provider is read at call time, not when create() runs, so each new use case gets
    // whatever the provider returns at that moment.
    return newInstance(getPolicyUseCaseProvider.get());
  }

  public static GetAvailablePoliciesUseCaseImpl_Factory create(
      Provider<GetPolicyUseCase> getPolicyUseCaseProvider) {
    return new GetAvailablePoliciesUseCaseImpl_Factory(getPolicyUseCaseProvider);
  }

  /**
   * Bypasses the provider when the caller already has a GetPolicyUseCase.
   */
  public static GetAvailablePoliciesUseCaseImpl newInstance(GetPolicyUseCase getPolicyUseCase) {
    return new GetAvailablePoliciesUseCaseImpl(getPolicyUseCase);
  }
}
