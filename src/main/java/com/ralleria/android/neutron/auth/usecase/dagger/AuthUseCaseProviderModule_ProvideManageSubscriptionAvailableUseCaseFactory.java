package com.ralleria.android.neutron.auth.usecase.dagger;

import com.ralleria.android.neutron.auth.usecase.subscription.ManageSubscriptionAvailableUseCase;
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthUseCaseProviderModule_ProvideManageSubscriptionAvailableUseCaseFactory implements Factory<ManageSubscriptionAvailableUseCase> {
  private final AuthUseCaseProviderModule module;

  private final Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider;

  public AuthUseCaseProviderModule_ProvideManageSubscriptionAvailableUseCaseFactory(
      AuthUseCaseProviderModule module,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider) {
    this.module = module;
    this.authCheckInfoRepositoryProvider = authCheckInfoRepositoryProvider;
  }

  @Override
  public ManageSubscriptionAvailableUseCase get() {
    // A fresh repository lookup and module call happen on every invocation, and nothing is kept
    // between calls.
    return provideManageSubscriptionAvailableUseCase(module, authCheckInfoRepositoryProvider.get());
  }

  public static AuthUseCaseProviderModule_ProvideManageSubscriptionAvailableUseCaseFactory create(
      AuthUseCaseProviderModule module,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider) {
    return new AuthUseCaseProviderModule_ProvideManageSubscriptionAvailableUseCaseFactory(module, authCheckInfoRepositoryProvider);
  }

  public static ManageSubscriptionAvailableUseCase provideManageSubscriptionAvailableUseCase(
      AuthUseCaseProviderModule instance, AuthCheckInfoRepository authCheckInfoRepository) {
    // A null return from the module method becomes a NullPointerException carrying this message
    // instead of an injected null.
    return Preconditions.checkNotNull(instance.provideManageSubscriptionAvailableUseCase(authCheckInfoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
