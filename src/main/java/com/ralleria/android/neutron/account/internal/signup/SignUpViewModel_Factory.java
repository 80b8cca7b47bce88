/*
 * Builds SignUpViewModel instances from six providers: the error delegate, resources wrapper,
 * legal text builder, field validation use case, sign-up use case and sign-up reporter. The
 * constructor and create only retain the providers. get reads each provider once, in field order,
 * and passes the results to newInstance, which calls the SignUpViewModel constructor.
 */
package com.ralleria.android.neutron.account.internal.signup;

import com.ralleria.android.neutron.account.internal.report.SignUpReporterImpl;
import com.ralleria.android.neutron.account.internal.signup.usecase.ValidateSignUpFieldsUseCase;
import com.ralleria.android.neutron.auth.usecase.signup.UserSignUpUseCase;
import com.ralleria.android.neutron.commons.ResourcesWrapper;
import com.ralleria.android.neutron.commons.utils.LegalTextBuilder;
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  /**
   * Named as a view model, but it yields the ErrorViewModelDelegate that becomes the view model's
   * first constructor argument.
   */
  private final Provider<ErrorViewModelDelegate> errorViewModelProvider;

  private final Provider<ResourcesWrapper> resourcesWrapperProvider;

  private final Provider<LegalTextBuilder> legalTextBuilderProvider;

  private final Provider<ValidateSignUpFieldsUseCase> validateSignUpFieldsUseCaseProvider;

  private final Provider<UserSignUpUseCase> userSignUpUseCaseProvider;

  /**
   * Typed to the concrete SignUpReporterImpl, so the dependency graph must supply that class
   * itself; a binding for some other reporter type would not satisfy it.
   */
  private final Provider<SignUpReporterImpl> signUpReporterProvider;

  public SignUpViewModel_Factory(
      Provider<ErrorViewModelDelegate> errorViewModelProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<LegalTextBuilder> legalTextBuilderProvider,
      Provider<ValidateSignUpFieldsUseCase> validateSignUpFieldsUseCaseProvider,
      Provider<UserSignUpUseCase> userSignUpUseCaseProvider,
      Provider<SignUpReporterImpl> signUpReporterProvider) {
    this.errorViewModelProvider = errorViewModelProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.legalTextBuilderProvider = legalTextBuilderProvider;
    this.validateSignUpFieldsUseCaseProvider = validateSignUpFieldsUseCaseProvider;
    this.userSignUpUseCaseProvider = userSignUpUseCaseProvider;
    this.signUpReporterProvider = signUpReporterProvider;
  }

  /**
   * Constructs a new SignUpViewModel on every call. Provider side effects run in field order, from
   * the error delegate first to the reporter last.
   */
  @Override
  public SignUpViewModel get() {
    return newInstance(
        errorViewModelProvider.get(),
        resourcesWrapperProvider.get(),
        legalTextBuilderProvider.get(),
        validateSignUpFieldsUseCaseProvider.get(),
        userSignUpUseCaseProvider.get(),
        signUpReporterProvider.get());
  }

  public static SignUpViewModel_Factory create(
      Provider<ErrorViewModelDelegate> errorViewModelProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<LegalTextBuilder> legalTextBuilderProvider,
      Provider<ValidateSignUpFieldsUseCase> validateSignUpFieldsUseCaseProvider,
      Provider<UserSignUpUseCase> userSignUpUseCaseProvider,
      Provider<SignUpReporterImpl> signUpReporterProvider) {
    return new SignUpViewModel_Factory(
        errorViewModelProvider,
        resourcesWrapperProvider,
        legalTextBuilderProvider,
        validateSignUpFieldsUseCaseProvider,
        userSignUpUseCaseProvider,
        signUpReporterProvider);
  }

  /**
   * The six parameter types are all distinct, so reordering arguments here or in the constructor
   * is caught at compile time. Adding a dependency requires changing this method, get, the fields,
   * the constructor and create in step.
   */
  public static SignUpViewModel newInstance(
      ErrorViewModelDelegate errorViewModel,
      ResourcesWrapper resourcesWrapper,
      LegalTextBuilder legalTextBuilder,
      ValidateSignUpFieldsUseCase validateSignUpFieldsUseCase,
      UserSignUpUseCase userSignUpUseCase,
      SignUpReporterImpl signUpReporter) {
    return new SignUpViewModel(
        errorViewModel,
        resourcesWrapper,
        legalTextBuilder,
        validateSignUpFieldsUseCase,
        userSignUpUseCase,
        signUpReporter);
  }
}
