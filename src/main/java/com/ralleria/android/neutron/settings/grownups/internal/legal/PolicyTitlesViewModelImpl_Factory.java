/*
 * Supplies PolicyTitlesViewModelImpl to Dagger. The stored GetPolicyUseCase Provider is resolved
 * inside get() and passed to newInstance, which constructs the view model.
 */
package com.ralleria.android.neutron.settings.grownups.internal.legal;

import com.sybenia.android.neutron.modulesapi.legal.GetPolicyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PolicyTitlesViewModelImpl_Factory implements Factory<PolicyTitlesViewModelImpl> {
  private final Provider<GetPolicyUseCase> policyUseCaseProvider;

  public PolicyTitlesViewModelImpl_Factory(Provider<GetPolicyUseCase> policyUseCaseProvider) {
    this.policyUseCaseProvider = policyUseCaseProvider;
  }

  @Override
  public PolicyTitlesViewModelImpl get() {
    // The Provider lookup happens on each call, and each call yields a distinct view model.
    return newInstance(policyUseCaseProvider.get());
  }

  public static PolicyTitlesViewModelImpl_Factory create(
      Provider<GetPolicyUseCase> policyUseCaseProvider) {
    return new PolicyTitlesViewModelImpl_Factory(policyUseCaseProvider);
  }

  public static PolicyTitlesViewModelImpl newInstance(GetPolicyUseCase policyUseCase) {
    return new PolicyTitlesViewModelImpl(policyUseCase);
  }
}
