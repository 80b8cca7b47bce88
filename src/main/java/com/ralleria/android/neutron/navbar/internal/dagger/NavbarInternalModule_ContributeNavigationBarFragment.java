/*
 * Registers a fragment-scoped subcomponent for NavbarFragment and binds its factory into the
 * AndroidInjector map under the key NavbarFragment.class. Injecting that fragment therefore builds
 * a subcomponent that installs NavbarFragmentModule.
 */
package com.ralleria.android.neutron.navbar.internal.dagger;

import com.ralleria.android.neutron.navbar.NavbarFragment;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = NavbarInternalModule_ContributeNavigationBarFragment.NavbarFragmentSubcomponent.class
)
public abstract class NavbarInternalModule_ContributeNavigationBarFragment {
  /**
   * The class is abstract and its constructor is private, so it serves only as a module
   * declaration and is never instantiated.
   */
  private NavbarInternalModule_ContributeNavigationBarFragment() {
  }

  @Binds
  @ClassKey(NavbarFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NavbarFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
      modules = NavbarFragmentModule.class
  )
  public interface NavbarFragmentSubcomponent extends AndroidInjector<NavbarFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NavbarFragment> {
    }
  }
}
