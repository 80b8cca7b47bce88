/*
 * Creates UserProfileRepository objects on each get() by resolving a RalleriaSocialOperations and
 * an AuthCheckUseCase from the stored providers. It passes them, in that order, to the repository
 * constructor through newInstance. The static create is an alternative to the constructor and
 * resolves nothing itself.
 */
package com.sybenia.android.neutron.profiles.repository.internal.reporsitory;

import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations;
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wires UserProfileRepository to RalleriaSocialOperations and AuthCheckUseCase.
 */
public final class UserProfileRepository_Factory implements Factory<UserProfileRepository> {
  private final Provider<RalleriaSocialOperations> ralleriaSocialOperationsProvider;

  private final Provider<AuthCheckUseCase> authCheckUseCaseProvider;

  public UserProfileRepository_Factory(
      Provider<RalleriaSocialOperations> ralleriaSocialOperationsProvider,
      Provider<AuthCheckUseCase> authCheckUseCaseProvider) {
    this.ralleriaSocialOperationsProvider = ralleriaSocialOperationsProvider;
    this.authCheckUseCaseProvider = authCheckUseCaseProvider;
  }

  @Override
  public UserProfileRepository get() {
    // The social-operations provider is asked before the auth-check provider, so a failure in the
    // first leaves the second unasked.
    return newInstance(ralleriaSocialOperationsProvider.get(), authCheckUseCaseProvider.get());
  }

  public static UserProfileRepository_Factory create(
      Provider<RalleriaSocialOperations> ralleriaSocialOperationsProvider,
      Provider<AuthCheckUseCase> authCheckUseCaseProvider) {
    return new UserProfileRepository_Factory(ralleriaSocialOperationsProvider, authCheckUseCaseProvider);
  }

  /**
   * Builds directly from already-resolved dependencies, for callers that do not go through
   * providers.
   */
  public static UserProfileRepository newInstance(RalleriaSocialOperations ralleriaSocialOperations,
      AuthCheckUseCase authCheckUseCase) {
    return new UserProfileRepository(ralleriaSocialOperations, authCheckUseCase);
  }
}
