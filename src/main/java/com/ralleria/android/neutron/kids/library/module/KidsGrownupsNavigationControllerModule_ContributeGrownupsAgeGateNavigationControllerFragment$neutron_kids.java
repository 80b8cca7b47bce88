/*
 * Wires GrownupsAgeGateNavigationControllerFragment into dagger.android member injection. The
 * module declares a subcomponent and binds its factory into the class-keyed injector map. When the
 * fragment is injected, that entry is looked up to build one subcomponent and inject the
 * fragment's members. Nothing is injected unless a parent component includes this module, and a
 * second entry for the same fragment class fails the build.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.grownups.GrownupsAgeGateNavigationControllerFragment;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent that injects GrownupsAgeGateNavigationControllerFragment, with the
 * grownups provider module supplying its per-fragment bindings.
 */
@dagger.Module(subcomponents = KidsGrownupsNavigationControllerModule_ContributeGrownupsAgeGateNavigationControllerFragment$neutron_kids.GrownupsAgeGateNavigationControllerFragmentSubcomponent.class)
public abstract class KidsGrownupsNavigationControllerModule_ContributeGrownupsAgeGateNavigationControllerFragment$neutron_kids {
  /**
   * The class only carries annotations and abstract bindings for Dagger; the private constructor
   * blocks instantiation.
   */
  private KidsGrownupsNavigationControllerModule_ContributeGrownupsAgeGateNavigationControllerFragment$neutron_kids() {
  }

  /**
   * Keys the injector factory by the fragment's class, so a class-keyed injector lookup finds this
   * subcomponent for that fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(GrownupsAgeGateNavigationControllerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GrownupsAgeGateNavigationControllerFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope ties scoped bindings to one subcomponent instance, and one subcomponent is
   * created for each fragment that is injected.
   */
  @Subcomponent(modules = GrownupsAgeGateNavigationControllerFragmentProviderModule.class)
  @FragmentScope
  public interface GrownupsAgeGateNavigationControllerFragmentSubcomponent extends AndroidInjector<GrownupsAgeGateNavigationControllerFragment> {
    /**
     * Dagger implements this factory; its create takes the fragment instance, which then becomes
     * bindable inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GrownupsAgeGateNavigationControllerFragment> {}
  }
}
