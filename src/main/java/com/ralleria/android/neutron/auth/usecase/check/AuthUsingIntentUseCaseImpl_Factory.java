package com.ralleria.android.neutron.auth.usecase.check;

import com.ralleria.android.auth.api.MvpdOperations;
import com.ralleria.android.neutron.auth.usecase.deeplinks.SsoDeeplinkParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthUsingIntentUseCaseImpl_Factory implements Factory<AuthUsingIntentUseCaseImpl> {
  private final Provider<MvpdOperations> mvpdOperationsProvider;

  private final Provider<SsoDeeplinkParser> deeplinkParserProvider;

  public AuthUsingIntentUseCaseImpl_Factory(Provider<MvpdOperations> mvpdOperationsProvider,
      Provider<SsoDeeplinkParser> deeplinkParserProvider) {
    this.mvpdOperationsProvider = mvpdOperationsProvider;
    this.deeplinkParserProvider = deeplinkParserProvider;
  }

  @Override
  public AuthUsingIntentUseCaseImpl get() {
    // The providers are resolved in argument order, MvpdOperations first, so any work their get()
    // methods do happens in that order, once per call.
    return newInstance(mvpdOperationsProvider.get(), deeplinkParserProvider.get());
  }

  public static AuthUsingIntentUseCaseImpl_Factory create(
      Provider<MvpdOperations> mvpdOperationsProvider,
      Provider<SsoDeeplinkParser> deeplinkParserProvider) {
    return new AuthUsingIntentUseCaseImpl_Factory(mvpdOperationsProvider, deeplinkParserProvider);
  }

  public static AuthUsingIntentUseCaseImpl newInstance(MvpdOperations mvpdOperations,
      SsoDeeplinkParser deeplinkParser) {
    return new AuthUsingIntentUseCaseImpl(mvpdOperations, deeplinkParser);
  }
}
