package com.ralleria.android.neutron.auth.usecase.dagger;

import com.ralleria.android.auth.api.MvpdOperations;
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema;
import com.ralleria.android.neutron.auth.usecase.providers.GetTopMvpdsDetailsUseCase;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthUseCaseProviderModule_ProvideGetTopMvpdsDetailsUseCaseFactory implements Factory<GetTopMvpdsDetailsUseCase> {
  /**
   * This module object holds the provide method that actually builds the use case. It is held
   * directly, not through a Provider, so it is never re-resolved.
   */
  private final AuthUseCaseProviderModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<MvpdOperations> mvpdOperationsProvider;

  private final Provider<LogoSchema> logoSchemaProvider;

  public AuthUseCaseProviderModule_ProvideGetTopMvpdsDetailsUseCaseFactory(
      AuthUseCaseProviderModule module, Provider<AppConfiguration> appConfigurationProvider,
      Provider<MvpdOperations> mvpdOperationsProvider,
      Provider<LogoSchema> logoSchemaProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.mvpdOperationsProvider = mvpdOperationsProvider;
    this.logoSchemaProvider = logoSchemaProvider;
  }

  @Override
  public GetTopMvpdsDetailsUseCase get() {
    return provideGetTopMvpdsDetailsUseCase(module, appConfigurationProvider.get(), mvpdOperationsProvider.get(), logoSchemaProvider.get());
  }

  public static AuthUseCaseProviderModule_ProvideGetTopMvpdsDetailsUseCaseFactory create(
      AuthUseCaseProviderModule module, Provider<AppConfiguration> appConfigurationProvider,
      Provider<MvpdOperations> mvpdOperationsProvider,
      Provider<LogoSchema> logoSchemaProvider) {
    return new AuthUseCaseProviderModule_ProvideGetTopMvpdsDetailsUseCaseFactory(module, appConfigurationProvider, mvpdOperationsProvider, logoSchemaProvider);
  }

  public static GetTopMvpdsDetailsUseCase provideGetTopMvpdsDetailsUseCase(
      AuthUseCaseProviderModule instance, AppConfiguration appConfiguration,
      MvpdOperations mvpdOperations, LogoSchema logoSchema) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so null never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideGetTopMvpdsDetailsUseCase(appConfiguration, mvpdOperations, logoSchema), "Cannot return null from a non-@Nullable @Provides method");
  }
}
