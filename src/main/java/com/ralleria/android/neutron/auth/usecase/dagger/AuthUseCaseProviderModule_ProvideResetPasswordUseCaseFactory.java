package com.ralleria.android.neutron.auth.usecase.dagger;

import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations;
import com.ralleria.android.neutron.auth.usecase.password.ResetPasswordUseCase;
import com.ralleria.android.neutron.auth.usecase.password.error.ResetPasswordErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthUseCaseProviderModule_ProvideResetPasswordUseCaseFactory implements Factory<ResetPasswordUseCase> {
  private final AuthUseCaseProviderModule module;

  private final Provider<RalleriaSocialOperations> socialOperationsProvider;

  private final Provider<ResetPasswordErrorMapper> resetPasswordErrorMapperProvider;

  public AuthUseCaseProviderModule_ProvideResetPasswordUseCaseFactory(
      AuthUseCaseProviderModule module, Provider<RalleriaSocialOperations> socialOperationsProvider,
      Provider<ResetPasswordErrorMapper> resetPasswordErrorMapperProvider) {
    this.module = module;
    this.socialOperationsProvider = socialOperationsProvider;
    this.resetPasswordErrorMapperProvider = resetPasswordErrorMapperProvider;
  }

  @Override
  public ResetPasswordUseCase get() {
    // Both providers are resolved, social operations first, before the module method is called.
    return provideResetPasswordUseCase(module, socialOperationsProvider.get(), resetPasswordErrorMapperProvider.get());
  }

  public static AuthUseCaseProviderModule_ProvideResetPasswordUseCaseFactory create(
      AuthUseCaseProviderModule module, Provider<RalleriaSocialOperations> socialOperationsProvider,
      Provider<ResetPasswordErrorMapper> resetPasswordErrorMapperProvider) {
    return new AuthUseCaseProviderModule_ProvideResetPasswordUseCaseFactory(module, socialOperationsProvider, resetPasswordErrorMapperProvider);
  }

  public static ResetPasswordUseCase provideResetPasswordUseCase(AuthUseCaseProviderModule instance,
      RalleriaSocialOperations ralleriaSocialOperations,
      ResetPasswordErrorMapper resetPasswordErrorMapper) {
    // Preconditions.checkNotNull turns a null from the module method into a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideResetPasswordUseCase(ralleriaSocialOperations, resetPasswordErrorMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
