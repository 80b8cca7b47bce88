/*
 * Builds GetAccountTitleUseCase objects from two providers, one for current user details and one
 * for the content access method with its title. The constructor and create only store the
 * providers without calling them. Each get call then asks both providers for a value and passes
 * them to newInstance, which calls the use case constructor.
 */
package com.ralleria.android.neutron.auth.usecase.winback;

import com.ralleria.android.neutron.auth.usecase.user.CurrentUserDetailsUseCase;
import com.ralleria.android.neutron.modulesapi.settings.grownups.GetContentAccessMethodWithTitleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAccountTitleUseCase_Factory implements Factory<GetAccountTitleUseCase> {
  private final Provider<CurrentUserDetailsUseCase> currentUserDetailsUseCaseProvider;

  private final Provider<GetContentAccessMethodWithTitleUseCase> getContentAccessMethodWithTitleUseCaseProvider;

  public GetAccountTitleUseCase_Factory(
      Provider<CurrentUserDetailsUseCase> currentUserDetailsUseCaseProvider,
      Provider<GetContentAccessMethodWithTitleUseCase> getContentAccessMethodWithTitleUseCaseProvider) {
    this.currentUserDetailsUseCaseProvider = currentUserDetailsUseCaseProvider;
    this.getContentAccessMethodWithTitleUseCaseProvider = getContentAccessMethodWithTitleUseCaseProvider;
  }

  @Override
  public GetAccountTitleUseCase get() {
    // Java evaluates arguments left to right, so the user details provider is asked first. Whether
    // the two values are new or reused is decided by those providers, not by this factory.
    return newInstance(currentUserDetailsUseCaseProvider.get(), getContentAccessMethodWithTitleUseCaseProvider.get());
  }

  public static GetAccountTitleUseCase_Factory create(
      Provider<CurrentUserDetailsUseCase> currentUserDetailsUseCaseProvider,
      Provider<GetContentAccessMethodWithTitleUseCase> getContentAccessMethodWithTitleUseCaseProvider) {
    return new GetAccountTitleUseCase_Factory(currentUserDetailsUseCaseProvider, getContentAccessMethodWithTitleUseCaseProvider);
  }

  /**
   * Lets a caller that already holds both values build the use case without going through the
   * providers.
   */
  public static GetAccountTitleUseCase newInstance(CurrentUserDetailsUseCase currentUserDetailsUseCase,
      GetContentAccessMethodWithTitleUseCase getContentAccessMethodWithTitleUseCase) {
    return new GetAccountTitleUseCase(currentUserDetailsUseCase, getContentAccessMethodWithTitleUseCase);
  }
}
