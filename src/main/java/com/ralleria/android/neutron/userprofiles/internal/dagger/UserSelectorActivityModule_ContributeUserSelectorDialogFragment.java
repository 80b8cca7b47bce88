/*
 * Dagger module that registers a subcomponent for ProfileSelectorDialogFragment and adds that
 * subcomponent's injector factory to a class-keyed map. dagger.android uses this map to find the
 * injector for that dialog fragment.
 */
package com.ralleria.android.neutron.userprofiles.internal.dagger;

import com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorDialogFragment;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = UserSelectorActivityModule_ContributeUserSelectorDialogFragment.ProfileSelectorDialogFragmentSubcomponent.class
)
public abstract class UserSelectorActivityModule_ContributeUserSelectorDialogFragment {
  private UserSelectorActivityModule_ContributeUserSelectorDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileSelectorDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileSelectorDialogFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules of its own, so the fragment only receives bindings inherited from the
   * component that installs this module; FragmentScope bindings are held once per injected
   * fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface ProfileSelectorDialogFragmentSubcomponent extends AndroidInjector<ProfileSelectorDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileSelectorDialogFragment> {
    }
  }
}
