/*
 * Implements ProfileSelectorViewModel.Factory by combining injected services with values known
 * only when a view model is made. The publisher, use case and reporter arrive as Providers and are
 * resolved on every create call. The error delegate and child-flow flag come from the caller, so
 * one factory instance can build many view models with different delegates and flags.
 */
package com.ralleria.android.neutron.userprofiles.internal.ui;

import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;
import com.ralleria.android.neutron.modulesapi.profiles.repository.ChangeProfileUseCase;
import com.ralleria.android.neutron.modulesapi.profiles.repository.ProfileReporter;
import com.ralleria.android.neutron.modulesapi.userprofiles.CurrentUserProfileSharedStatePublisher;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ProfileSelectorViewModel_AssistedFactory implements ProfileSelectorViewModel.Factory {
  private final Provider<CurrentUserProfileSharedStatePublisher> currentUserProfileSharedStatePublisher;

  private final Provider<ChangeProfileUseCase> changeProfileUseCase;

  private final Provider<ProfileReporter> profileReporter;

  @Inject
  public ProfileSelectorViewModel_AssistedFactory(
      Provider<CurrentUserProfileSharedStatePublisher> currentUserProfileSharedStatePublisher,
      Provider<ChangeProfileUseCase> changeProfileUseCase,
      Provider<ProfileReporter> profileReporter) {
    this.currentUserProfileSharedStatePublisher = currentUserProfileSharedStatePublisher;
    this.changeProfileUseCase = changeProfileUseCase;
    this.profileReporter = profileReporter;
  }

  @Override
  public ProfileSelectorViewModel create(ErrorViewModelDelegate errorViewModelDelegate,
      boolean isChildFlow) {
    // Constructor order matters here: the three provided services come first, then the caller's
    // error delegate and the isChildFlow flag.
    return new ProfileSelectorViewModel(currentUserProfileSharedStatePublisher.get(), changeProfileUseCase.get(), profileReporter.get(), errorViewModelDelegate, isChildFlow);
  }
}
