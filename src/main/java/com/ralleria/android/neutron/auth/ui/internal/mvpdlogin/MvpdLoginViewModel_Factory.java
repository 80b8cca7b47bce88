/*
 * Assembles MvpdLoginViewModel from eight dependencies: the reporter, the MVPD web login client
 * and its window theme, the Android UI component factory, the auth check and MVPD detail use
 * cases, the deeplink flag and the error delegate. The constructor and create only store the eight
 * providers, and nothing is resolved until get. get pulls one value from each provider and
 * forwards them to newInstance. newInstance can also be called directly with values that are
 * already resolved.
 */
package com.ralleria.android.neutron.auth.ui.internal.mvpdlogin;

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponentFactory;
import com.ralleria.android.auth.api.mvpd.client.MvpdWebLoginClient;
import com.ralleria.android.auth.api.mvpd.client.WebWindowTheme;
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase;
import com.ralleria.android.neutron.auth.usecase.providers.GetMvpdDetailsUseCase;
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MvpdLoginViewModel_Factory implements Factory<MvpdLoginViewModel> {
  private final Provider<MvpdLoginReporter> reporterProvider;

  private final Provider<MvpdWebLoginClient> mvpdWebLoginClientProvider;

  private final Provider<WebWindowTheme> loginWindowThemeProvider;

  private final Provider<AndroidUiComponentFactory> androidUiComponentFactoryProvider;

  private final Provider<AuthCheckUseCase> authCheckUseCaseProvider;

  /**
   * The FromDeeplinkFlag is read from this provider at each get call, not fixed when the factory
   * is created, so view models built at different times can receive different flags.
   */
  private final Provider<FromDeeplinkFlag> fromDeeplinkProvider;

  private final Provider<GetMvpdDetailsUseCase> getMvpdDetailsUseCaseProvider;

  /**
   * Like the other providers, this one is queried once per constructed view model. Each
   * MvpdLoginViewModel gets whatever ErrorViewModelDelegate the provider returns at that time.
   */
  private final Provider<ErrorViewModelDelegate> errorViewModelDelegateProvider;

  /**
   * Every provider has a distinct type argument, so passing them in the wrong order fails to
   * compile rather than silently miswiring the view model.
   */
  public MvpdLoginViewModel_Factory(Provider<MvpdLoginReporter> reporterProvider,
      Provider<MvpdWebLoginClient> mvpdWebLoginClientProvider,
      Provider<WebWindowTheme> loginWindowThemeProvider,
      Provider<AndroidUiComponentFactory> androidUiComponentFactoryProvider,
      Provider<AuthCheckUseCase> authCheckUseCaseProvider,
      Provider<FromDeeplinkFlag> fromDeeplinkProvider,
      Provider<GetMvpdDetailsUseCase> getMvpdDetailsUseCaseProvider,
      Provider<ErrorViewModelDelegate> errorViewModelDelegateProvider) {
    this.reporterProvider = reporterProvider;
    this.mvpdWebLoginClientProvider = mvpdWebLoginClientProvider;
    this.loginWindowThemeProvider = loginWindowThemeProvider;
    this.androidUiComponentFactoryProvider = androidUiComponentFactoryProvider;
    this.authCheckUseCaseProvider = authCheckUseCaseProvider;
    this.fromDeeplinkProvider = fromDeeplinkProvider;
    this.getMvpdDetailsUseCaseProvider = getMvpdDetailsUseCaseProvider;
    this.errorViewModelDelegateProvider = errorViewModelDelegateProvider;
  }

  @Override
  public MvpdLoginViewModel get() {
    // The providers are resolved left to right in the view model's constructor order, and a
    // provider that throws stops construction. A new MvpdLoginViewModel is created on each call,
    // so anything that needs a single shared instance must cache it outside this factory.
    return newInstance(reporterProvider.get(), mvpdWebLoginClientProvider.get(), loginWindowThemeProvider.get(), androidUiComponentFactoryProvider.get(), authCheckUseCaseProvider.get(), fromDeeplinkProvider.get(), getMvpdDetailsUseCaseProvider.get(), errorViewModelDelegateProvider.get());
  }

  public static MvpdLoginViewModel_Factory create(
      Provider<MvpdLoginReporter> reporterProvider,
      Provider<MvpdWebLoginClient> mvpdWebLoginClientProvider,
      Provider<WebWindowTheme> loginWindowThemeProvider,
      Provider<AndroidUiComponentFactory> androidUiComponentFactoryProvider,
      Provider<AuthCheckUseCase> authCheckUseCaseProvider,
      Provider<FromDeeplinkFlag> fromDeeplinkProvider,
      Provider<GetMvpdDetailsUseCase> getMvpdDetailsUseCaseProvider,
      Provider<ErrorViewModelDelegate> errorViewModelDelegateProvider) {
    return new MvpdLoginViewModel_Factory(reporterProvider, mvpdWebLoginClientProvider, loginWindowThemeProvider, androidUiComponentFactoryProvider, authCheckUseCaseProvider, fromDeeplinkProvider, getMvpdDetailsUseCaseProvider, errorViewModelDelegateProvider);
  }

  /**
   * Calls the constructor directly, so tests or hand-written wiring can pass already-built
   * dependencies without providers. The parameter order must stay aligned with
   * MvpdLoginViewModel's constructor.
   */
  public static MvpdLoginViewModel newInstance(MvpdLoginReporter reporter,
      MvpdWebLoginClient mvpdWebLoginClient, WebWindowTheme loginWindowTheme,
      AndroidUiComponentFactory androidUiComponentFactory, AuthCheckUseCase authCheckUseCase,
      FromDeeplinkFlag fromDeeplink, GetMvpdDetailsUseCase getMvpdDetailsUseCase,
      ErrorViewModelDelegate errorViewModelDelegate) {
    return new MvpdLoginViewModel(reporter, mvpdWebLoginClient, loginWindowTheme, androidUiComponentFactory, authCheckUseCase, fromDeeplink, getMvpdDetailsUseCase, errorViewModelDelegate);
  }
}
