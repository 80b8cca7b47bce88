/*
 * Builds ProfileButtonViewModel instances for Dagger. It keeps one Provider for each constructor
 * argument and asks both providers for a value on every get call. The static create and
 * newInstance helpers let other code build the factory or the view model directly.
 */
package com.ralleria.android.neutron.userprofiles.internal.ui;

import com.ralleria.android.neutron.modulesapi.profiles.repository.ChangeProfileUseCase;
import com.ralleria.android.neutron.modulesapi.userprofiles.CurrentUserProfileSharedStatePublisher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileButtonViewModel_Factory implements Factory<ProfileButtonViewModel> {
  private final Provider<CurrentUserProfileSharedStatePublisher> userProfileShareStatePublisherProvider;

  private final Provider<ChangeProfileUseCase> changeProfileUseCaseProvider;

  public ProfileButtonViewModel_Factory(
      Provider<CurrentUserProfileSharedStatePublisher> userProfileShareStatePublisherProvider,
      Provider<ChangeProfileUseCase> changeProfileUseCaseProvider) {
    this.userProfileShareStatePublisherProvider = userProfileShareStatePublisherProvider;
    this.changeProfileUseCaseProvider = changeProfileUseCaseProvider;
  }

  @Override
  public ProfileButtonViewModel get() {
    // Both providers are queried on each call, so whether view models share a publisher or use
    // case depends on how those providers are scoped, not on this factory.
    return newInstance(userProfileShareStatePublisherProvider.get(), changeProfileUseCaseProvider.get());
  }

  public static ProfileButtonViewModel_Factory create(
      Provider<CurrentUserProfileSharedStatePublisher> userProfileShareStatePublisherProvider,
      Provider<ChangeProfileUseCase> changeProfileUseCaseProvider) {
    return new ProfileButtonViewModel_Factory(userProfileShareStatePublisherProvider, changeProfileUseCaseProvider);
  }

  public static ProfileButtonViewModel newInstance(
      CurrentUserProfileSharedStatePublisher userProfileShareStatePublisher,
      ChangeProfileUseCase changeProfileUseCase) {
    // Arguments go to the constructor in this order: the publisher first, then the use case.
    return new ProfileButtonViewModel(userProfileShareStatePublisher, changeProfileUseCase);
  }
}
