/*
 * Fills the two injectable fields of a ProfileButtonFragment, its view-model factory and its
 * profile navigator, from Dagger providers. The constructor or create stores the providers, and
 * injectMembers pulls one value from each and passes it to the static setters. Those setters write
 * straight into the fragment's fields, so the fields must stay visible to this package.
 */
package com.ralleria.android.neutron.userprofiles.integrationapi;

import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfilesNavigator;
import com.ralleria.android.neutron.userprofiles.internal.ui.ProfileButtonViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileButtonFragment_MembersInjector implements MembersInjector<ProfileButtonFragment> {
  private final Provider<ViewModelFactory<ProfileButtonViewModel>> profileButtonViewModelFactoryProvider;

  private final Provider<UserProfilesNavigator> userProfilesNavigatorProvider;

  public ProfileButtonFragment_MembersInjector(
      Provider<ViewModelFactory<ProfileButtonViewModel>> profileButtonViewModelFactoryProvider,
      Provider<UserProfilesNavigator> userProfilesNavigatorProvider) {
    this.profileButtonViewModelFactoryProvider = profileButtonViewModelFactoryProvider;
    this.userProfilesNavigatorProvider = userProfilesNavigatorProvider;
  }

  public static MembersInjector<ProfileButtonFragment> create(
      Provider<ViewModelFactory<ProfileButtonViewModel>> profileButtonViewModelFactoryProvider,
      Provider<UserProfilesNavigator> userProfilesNavigatorProvider) {
    return new ProfileButtonFragment_MembersInjector(profileButtonViewModelFactoryProvider, userProfilesNavigatorProvider);
  }

  @Override
  public void injectMembers(ProfileButtonFragment instance) {
    // Both providers are queried on every injection, so whether the fragment gets a shared or a
    // fresh instance depends on how each provider is scoped; the factory is set before the
    // navigator.
    injectProfileButtonViewModelFactory(instance, profileButtonViewModelFactoryProvider.get());
    injectUserProfilesNavigator(instance, userProfilesNavigatorProvider.get());
  }

  /**
   * Static so that a component can assign an already resolved value directly, without building an
   * injector.
   */
  public static void injectProfileButtonViewModelFactory(ProfileButtonFragment instance,
      ViewModelFactory<ProfileButtonViewModel> profileButtonViewModelFactory) {
    instance.profileButtonViewModelFactory = profileButtonViewModelFactory;
  }

  public static void injectUserProfilesNavigator(ProfileButtonFragment instance,
      UserProfilesNavigator userProfilesNavigator) {
    instance.userProfilesNavigator = userProfilesNavigator;
  }
}
