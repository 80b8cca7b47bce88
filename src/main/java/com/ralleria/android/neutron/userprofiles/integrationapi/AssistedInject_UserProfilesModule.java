/*
 * Dagger module that binds the assisted-injection class ProfileSelectorViewModel_AssistedFactory
 * to the ProfileSelectorViewModel.Factory type, so any code asking for that factory type receives
 * this implementation.
 */
package com.ralleria.android.neutron.userprofiles.integrationapi;

import com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorViewModel;
import com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorViewModel_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_UserProfilesModule {
  private AssistedInject_UserProfilesModule() {}

  @Binds
  abstract ProfileSelectorViewModel.Factory bind_com_ralleria_android_neutron_userprofiles_internal_ui_ProfileSelectorViewModel(
      ProfileSelectorViewModel_AssistedFactory factory);
}
