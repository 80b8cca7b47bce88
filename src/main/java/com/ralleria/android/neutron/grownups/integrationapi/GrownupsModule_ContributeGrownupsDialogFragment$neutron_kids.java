/*
 * Registers a subcomponent that injects GrownupsDialogFragment with GrownupsDialogFragmentModule's
 * bindings, under both web API scope and fragment scope. The fragment's injector is found by its
 * class in the injector map, and its factory builds one subcomponent per injected fragment.
 */
package com.ralleria.android.neutron.grownups.integrationapi;

import com.ralleria.android.neutron.grownups.internal.ui.GrownupsDialogFragment;
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent below, so that GrownupsDialogFragment can be injected through the
 * class-keyed injector map.
 */
@dagger.Module(
        subcomponents = {GrownupsModule_ContributeGrownupsDialogFragment$neutron_kids.GrownupsDialogFragmentSubcomponent.class}
)
public abstract class GrownupsModule_ContributeGrownupsDialogFragment$neutron_kids {
  // This module is never instantiated; only its abstract binding is read.
  private GrownupsModule_ContributeGrownupsDialogFragment$neutron_kids() {}

  // The map key is GrownupsDialogFragment.class. A second binding with the same key would be a
  // duplicate map entry.
  @Binds
  @IntoMap
  @ClassKey(GrownupsDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GrownupsDialogFragmentSubcomponent.Factory builder);

  // With two scope annotations, bindings marked with either scope are kept once per subcomponent,
  // so they live as long as that fragment's injection graph.
  @WebApiScope
  @FragmentScope
  @Subcomponent(
      modules = GrownupsDialogFragmentModule.class
  )
  public interface GrownupsDialogFragmentSubcomponent extends AndroidInjector<GrownupsDialogFragment> {
    /**
     * The factory's create takes the fragment instance and returns a fresh subcomponent each time.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<GrownupsDialogFragment> {
    }
  }
}
