/*
 * Supplies ProfileSelectorViewModel_AssistedFactory instances for Dagger. Unlike the other
 * factories here, get passes the Provider objects themselves rather than their values, so nothing
 * is resolved when the assisted factory is built. Each dependency is fetched later, once per view
 * model, when the assisted factory's create runs. The static create builds this factory from three
 * providers, and newInstance builds the assisted factory directly.
 */
package com.ralleria.android.neutron.userprofiles.internal.ui;

import com.ralleria.android.neutron.modulesapi.profiles.repository.ChangeProfileUseCase;
import com.ralleria.android.neutron.modulesapi.profiles.repository.ProfileReporter;
import com.ralleria.android.neutron.modulesapi.userprofiles.CurrentUserProfileSharedStatePublisher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSelectorViewModel_AssistedFactory_Factory implements Factory<ProfileSelectorViewModel_AssistedFactory> {
  private final Provider<CurrentUserProfileSharedStatePublisher> currentUserProfileSharedStatePublisherProvider;

  private final Provider<ChangeProfileUseCase> changeProfileUseCaseProvider;

  private final Provider<ProfileReporter> profileReporterProvider;

  public ProfileSelectorViewModel_AssistedFactory_Factory(
      Provider<CurrentUserProfileSharedStatePublisher> currentUserProfileSharedStatePublisherProvider,
      Provider<ChangeProfileUseCase> changeProfileUseCaseProvider,
      Provider<ProfileReporter> profileReporterProvider) {
    this.currentUserProfileSharedStatePublisherProvider = currentUserProfileSharedStatePublisherProvider;
    this.changeProfileUseCaseProvider = changeProfileUseCaseProvider;
    this.profileReporterProvider = profileReporterProvider;
  }

  @Override
  public ProfileSelectorViewModel_AssistedFactory get() {
    // The providers are passed as they are, with no get call. Calling get here would fix a single
    // publisher, use case and reporter inside the assisted factory for every view model it later
    // creates.
    return newInstance(currentUserProfileSharedStatePublisherProvider, changeProfileUseCaseProvider, profileReporterProvider);
  }

  public static ProfileSelectorViewModel_AssistedFactory_Factory create(
      Provider<CurrentUserProfileSharedStatePublisher> currentUserProfileSharedStatePublisherProvider,
      Provider<ChangeProfileUseCase> changeProfileUseCaseProvider,
      Provider<ProfileReporter> profileReporterProvider) {
    return new ProfileSelectorViewModel_AssistedFactory_Factory(currentUserProfileSharedStatePublisherProvider, changeProfileUseCaseProvider, profileReporterProvider);
  }

  public static ProfileSelectorViewModel_AssistedFactory newInstance(
      Provider<CurrentUserProfileSharedStatePublisher> currentUserProfileSharedStatePublisherProvider,
      Provider<ChangeProfileUseCase> changeProfileUseCaseProvider,
      Provider<ProfileReporter> profileReporterProvider) {
    // Argument order is publisher, use case, reporter, matching the assisted factory's
    // constructor.
    return new ProfileSelectorViewModel_AssistedFactory(currentUserProfileSharedStatePublisherProvider, changeProfileUseCaseProvider, profileReporterProvider);
  }
}
