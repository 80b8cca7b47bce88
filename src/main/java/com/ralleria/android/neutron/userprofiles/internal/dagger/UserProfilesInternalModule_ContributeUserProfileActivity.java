/*
 * Dagger module that registers a subcomponent for ProfileSelectorActivity and puts that
 * subcomponent's injector factory into a map keyed by the activity class. dagger.android uses this
 * map to find the right injector when that activity is injected.
 */
package com.ralleria.android.neutron.userprofiles.internal.dagger;

import com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorActivity;
import com.quadafen.playplex.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = UserProfilesInternalModule_ContributeUserProfileActivity.ProfileSelectorActivitySubcomponent.class
)
public abstract class UserProfilesInternalModule_ContributeUserProfileActivity {
  private UserProfilesInternalModule_ContributeUserProfileActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileSelectorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileSelectorActivitySubcomponent.Factory builder);

  /**
   * Activity-scoped subcomponent: bindings marked ActivityScope are created once per injected
   * activity, and UserSelectorActivityModule contributes the extra bindings.
   */
  @ActivityScope
  @Subcomponent(
      modules = UserSelectorActivityModule.class
  )
  public interface ProfileSelectorActivitySubcomponent extends AndroidInjector<ProfileSelectorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileSelectorActivity> {
    }
  }
}
