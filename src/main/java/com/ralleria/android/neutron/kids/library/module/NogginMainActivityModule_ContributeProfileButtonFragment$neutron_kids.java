/*
 * Registers ProfileButtonFragment in dagger.android's class-keyed injector map, so injecting that
 * fragment finds a subcomponent factory; the fragment's dependencies come from whichever parent
 * component includes this module.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.userprofiles.integrationapi.ProfileButtonFragment;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute ties the subcomponent to this module, so it becomes a child of any
 * component that installs the module.
 */
@Module(subcomponents = NogginMainActivityModule_ContributeProfileButtonFragment$neutron_kids.ProfileButtonFragmentSubcomponent.class)
public abstract class NogginMainActivityModule_ContributeProfileButtonFragment$neutron_kids {
  /**
   * Private so the binding-only class is never instantiated.
   */
  private NogginMainActivityModule_ContributeProfileButtonFragment$neutron_kids() {
  }

  /**
   * Keys the factory by ProfileButtonFragment in the AndroidInjector map. A duplicate key for this
   * class in the same graph fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileButtonFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileButtonFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed here, so the fragment can only receive parent bindings plus its own
   * instance.
   */
  @FragmentScope
  @Subcomponent
  public interface ProfileButtonFragmentSubcomponent extends AndroidInjector<ProfileButtonFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileButtonFragment> {
    }
  }
}
