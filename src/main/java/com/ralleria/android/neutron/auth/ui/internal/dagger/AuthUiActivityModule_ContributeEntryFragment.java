/*
 * Registers AuthRoadblockFragment with Dagger-Android. It declares a fragment-scoped subcomponent
 * built from AuthRoadblockFragmentModule and binds that subcomponent's factory into the injector
 * map under the fragment's class.
 */
package com.ralleria.android.neutron.auth.ui.internal.dagger;

import com.quadafen.playplex.dagger.scope.FragmentScope;
import com.ralleria.android.neutron.auth.ui.internal.AuthRoadblockFragment;
import com.ralleria.android.neutron.auth.ui.internal.AuthRoadblockFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the AuthRoadblockFragment subcomponent so that its factory can be bound into the injector map below.
 */
@Module(subcomponents = AuthUiActivityModule_ContributeEntryFragment.AuthRoadblockFragmentSubcomponent.class)
public abstract class AuthUiActivityModule_ContributeEntryFragment {
  private AuthUiActivityModule_ContributeEntryFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(AuthRoadblockFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AuthRoadblockFragmentSubcomponent.Factory factory);

  /**
   * FragmentScope bindings are created once per injected fragment and are not shared with other
   * fragments of the activity.
   */
  @FragmentScope
  @Subcomponent(modules = AuthRoadblockFragmentModule.class)
  public interface AuthRoadblockFragmentSubcomponent extends AndroidInjector<AuthRoadblockFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthRoadblockFragment> {
    }
  }
}
