/*
 * Registers a Dagger Android injector for PromotedOverlayDialogFragment. The module declares a
 * fragment-scoped subcomponent built from PromotedOverlayDialogFragmentModule and puts that
 * subcomponent's factory into a multibound map keyed by the fragment class, where dagger.android
 * looks it up when the fragment is injected.
 */
package com.ralleria.android.neutron.promoted.overlay.internal.dagger;

import com.ralleria.android.neutron.promoted.overlay.internal.PromotedOverlayDialogFragment;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PromotedOverlayInternalModule_ContributePromotedOverlayDialogFragment.PromotedOverlayDialogFragmentSubcomponent.class)
public abstract class PromotedOverlayInternalModule_ContributePromotedOverlayDialogFragment {
  private PromotedOverlayInternalModule_ContributePromotedOverlayDialogFragment() {}

  /**
   * The ClassKey must be the fragment class, or the dispatching injector will not find this
   * factory for that fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(PromotedOverlayDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PromotedOverlayDialogFragmentSubcomponent.Factory builder);

  /**
   * With FragmentScope, scoped bindings in this subcomponent live once per injected fragment.
   */
  @FragmentScope
  @Subcomponent(
      modules = PromotedOverlayDialogFragmentModule.class
  )
  public interface PromotedOverlayDialogFragmentSubcomponent extends AndroidInjector<PromotedOverlayDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PromotedOverlayDialogFragment> {
    }
  }
}
