/*
 * Registers a factory for a fragment-scoped subcomponent that injects one ErrorDialogFragment,
 * placed in the class-keyed map that dagger.android reads.
 */
package com.ralleria.android.neutron.dialog.internal.dagger;

import com.ralleria.android.neutron.dialog.internal.ErrorDialogFragment;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Keys the subcomponent's factory by ErrorDialogFragment.class, so injecting that fragment builds the
 * subcomponent below.
 */
@dagger.Module(
    subcomponents = DialogFragmentContributorModule_ContributeErrorDialogFragment.ErrorDialogFragmentSubcomponent.class
)
public abstract class DialogFragmentContributorModule_ContributeErrorDialogFragment {
  /**
   * The private constructor keeps this class from being instantiated; only its annotations are
   * ever read.
   */
  private DialogFragmentContributorModule_ContributeErrorDialogFragment() {
  }

  /**
   * The wildcard type lets factories for different fragment classes share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(ErrorDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ErrorDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ErrorDialogFragmentSubcomponent extends AndroidInjector<ErrorDialogFragment> {
    /**
     * AndroidInjector.Factory's create takes the fragment instance itself, so that fragment
     * becomes available as a binding inside its subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ErrorDialogFragment> {
    }
  }
}
