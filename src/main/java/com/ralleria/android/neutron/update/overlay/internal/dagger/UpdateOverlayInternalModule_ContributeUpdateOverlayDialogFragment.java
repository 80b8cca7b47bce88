/*
 * Registers UpdateOverlayDialogFragment with dagger.android. The module declares a fragment-scoped
 * subcomponent, and its Factory is bound into a map keyed by the fragment's class. An
 * AndroidInjector lookup by that class therefore builds this subcomponent, which injects the
 * fragment.
 */
package com.ralleria.android.neutron.update.overlay.internal.dagger;

import com.ralleria.android.neutron.update.overlay.internal.UpdateOverlayDialogFragment;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UpdateOverlayInternalModule_ContributeUpdateOverlayDialogFragment.UpdateOverlayDialogFragmentSubcomponent.class)
public abstract class UpdateOverlayInternalModule_ContributeUpdateOverlayDialogFragment {
  private UpdateOverlayInternalModule_ContributeUpdateOverlayDialogFragment() {}

  /**
   * ClassKey must name the same fragment type the subcomponent injects, or the map lookup by class
   * would not find this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateOverlayDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UpdateOverlayDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface UpdateOverlayDialogFragmentSubcomponent extends AndroidInjector<UpdateOverlayDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateOverlayDialogFragment> {}
  }
}
