/*
 * Builds SignInViewModel instances for Dagger from seven providers. The constructor or create only
 * stores the providers, and nothing is resolved until get. get reads every provider once, in field
 * order, and passes the values to newInstance, which calls the SignInViewModel constructor. The
 * collaborators it hands over cover field validation, sign-in, auth checks, email resend,
 * page-view reporting, error handling and device concurrency configuration.
 */
package com.ralleria.android.neutron.account.internal.signin;

import com.ralleria.android.neutron.account.internal.signin.usecase.ValidateSignInFieldsUseCase;
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase;
import com.ralleria.android.neutron.auth.usecase.email.ResendEmailUseCase;
import com.ralleria.android.neutron.auth.usecase.signin.UserSignInUseCase;
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.ralleria.android.neutron.modulesapi.deviceconcurrency.DeviceConcurrencyConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  /**
   * Despite its name, this provider yields an ErrorViewModelDelegate, which newInstance passes as
   * the view model's first argument.
   */
  private final Provider<ErrorViewModelDelegate> errorViewModelProvider;

  private final Provider<ValidateSignInFieldsUseCase> validateSignInFieldsUseCaseProvider;

  private final Provider<UserSignInUseCase> userSignInUseCaseProvider;

  private final Provider<AuthCheckUseCase> authCheckUseCaseProvider;

  private final Provider<ResendEmailUseCase> resendEmailUseCaseProvider;

  private final Provider<PageViewReporter> pageViewReporterProvider;

  /**
   * This provider supplies a DeviceConcurrencyConfigProvider object; get passes that resolved
   * object, not this Provider, to the view model.
   */
  private final Provider<DeviceConcurrencyConfigProvider> deviceConcurrencyConfigProvider;

  public SignInViewModel_Factory(
      Provider<ErrorViewModelDelegate> errorViewModelProvider,
      Provider<ValidateSignInFieldsUseCase> validateSignInFieldsUseCaseProvider,
      Provider<UserSignInUseCase> userSignInUseCaseProvider,
      Provider<AuthCheckUseCase> authCheckUseCaseProvider,
      Provider<ResendEmailUseCase> resendEmailUseCaseProvider,
      Provider<PageViewReporter> pageViewReporterProvider,
      Provider<DeviceConcurrencyConfigProvider> deviceConcurrencyConfigProvider) {
    this.errorViewModelProvider = errorViewModelProvider;
    this.validateSignInFieldsUseCaseProvider = validateSignInFieldsUseCaseProvider;
    this.userSignInUseCaseProvider = userSignInUseCaseProvider;
    this.authCheckUseCaseProvider = authCheckUseCaseProvider;
    this.resendEmailUseCaseProvider = resendEmailUseCaseProvider;
    this.pageViewReporterProvider = pageViewReporterProvider;
    this.deviceConcurrencyConfigProvider = deviceConcurrencyConfigProvider;
  }

  /**
   * Provider values are taken in declaration order, so any side effects in those providers happen
   * in that order. A fresh SignInViewModel is constructed on every call.
   */
  @Override
  public SignInViewModel get() {
    return newInstance(
        errorViewModelProvider.get(),
        validateSignInFieldsUseCaseProvider.get(),
        userSignInUseCaseProvider.get(),
        authCheckUseCaseProvider.get(),
        resendEmailUseCaseProvider.get(),
        pageViewReporterProvider.get(),
        deviceConcurrencyConfigProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor. It performs no validation, so a null
   * provider only fails later, when get dereferences it.
   */
  public static SignInViewModel_Factory create(
      Provider<ErrorViewModelDelegate> errorViewModelProvider,
      Provider<ValidateSignInFieldsUseCase> validateSignInFieldsUseCaseProvider,
      Provider<UserSignInUseCase> userSignInUseCaseProvider,
      Provider<AuthCheckUseCase> authCheckUseCaseProvider,
      Provider<ResendEmailUseCase> resendEmailUseCaseProvider,
      Provider<PageViewReporter> pageViewReporterProvider,
      Provider<DeviceConcurrencyConfigProvider> deviceConcurrencyConfigProvider) {
    return new SignInViewModel_Factory(
        errorViewModelProvider,
        validateSignInFieldsUseCaseProvider,
        userSignInUseCaseProvider,
        authCheckUseCaseProvider,
        resendEmailUseCaseProvider,
        pageViewReporterProvider,
        deviceConcurrencyConfigProvider);
  }

  /**
   * Each of the seven parameters has a distinct type, so swapping two arguments here or in the
   * SignInViewModel constructor fails to compile instead of misrouting a dependency. Adding a
   * dependency means updating this method, get, the fields, the constructor and create together.
   */
  public static SignInViewModel newInstance(
      ErrorViewModelDelegate errorViewModel,
      ValidateSignInFieldsUseCase validateSignInFieldsUseCase,
      UserSignInUseCase userSignInUseCase,
      AuthCheckUseCase authCheckUseCase,
      ResendEmailUseCase resendEmailUseCase,
      PageViewReporter pageViewReporter,
      DeviceConcurrencyConfigProvider deviceConcurrencyConfigProvider) {
    return new SignInViewModel(
        errorViewModel,
        validateSignInFieldsUseCase,
        userSignInUseCase,
        authCheckUseCase,
        resendEmailUseCase,
        pageViewReporter,
        deviceConcurrencyConfigProvider);
  }
}
