/*
 * Constructs AuthFailViewModel from three providers: the back navigator, the error-message
 * strategy factory and the AuthFailData. The constructor only stores the providers. Each get call
 * resolves all three and passes them to newInstance, so every call yields a new view model built
 * from whatever each provider returns at that moment.
 */
package com.ralleria.android.neutron.auth.ui.internal.error;

import com.ralleria.android.neutron.commons.navigation.UiBackNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFailViewModel_Factory implements Factory<AuthFailViewModel> {
  private final Provider<UiBackNavigator> navigatorProvider;

  private final Provider<ErrorMessagesStrategyFactory> errorMessagesStrategyFactoryProvider;

  private final Provider<AuthFailData> authFailDataProvider;

  public AuthFailViewModel_Factory(Provider<UiBackNavigator> navigatorProvider,
      Provider<ErrorMessagesStrategyFactory> errorMessagesStrategyFactoryProvider,
      Provider<AuthFailData> authFailDataProvider) {
    this.navigatorProvider = navigatorProvider;
    this.errorMessagesStrategyFactoryProvider = errorMessagesStrategyFactoryProvider;
    this.authFailDataProvider = authFailDataProvider;
  }

  @Override
  public AuthFailViewModel get() {
    // Java evaluates the arguments left to right: navigator, then strategy factory, then data. If
    // any provider throws, construction stops before the view model exists.
    return newInstance(navigatorProvider.get(), errorMessagesStrategyFactoryProvider.get(), authFailDataProvider.get());
  }

  public static AuthFailViewModel_Factory create(Provider<UiBackNavigator> navigatorProvider,
      Provider<ErrorMessagesStrategyFactory> errorMessagesStrategyFactoryProvider,
      Provider<AuthFailData> authFailDataProvider) {
    return new AuthFailViewModel_Factory(navigatorProvider, errorMessagesStrategyFactoryProvider, authFailDataProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model directly, without
   * providers.
   */
  public static AuthFailViewModel newInstance(UiBackNavigator navigator,
      ErrorMessagesStrategyFactory errorMessagesStrategyFactory, AuthFailData authFailData) {
    return new AuthFailViewModel(navigator, errorMessagesStrategyFactory, authFailData);
  }
}
