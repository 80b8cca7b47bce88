/*
 * Wires member injection for InformationDialogFragment through dagger.android. The module declares
 * a fragment-scoped subcomponent whose factory lands in the class-keyed map of injector factories.
 * When the fragment is injected, the lookup by its class finds that factory, and the factory
 * builds the subcomponent that fills the fragment's fields.
 */
package com.ralleria.android.neutron.dialog.internal.dagger;

import com.ralleria.android.neutron.dialog.internal.InformationDialogFragment;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Keys the subcomponent's factory by InformationDialogFragment.class, so injecting that fragment builds the
 * subcomponent below.
 */
@dagger.Module(
    subcomponents = DialogFragmentContributorModule_ContributeInformationDialogFragment.InformationDialogFragmentSubcomponent.class
)
public abstract class DialogFragmentContributorModule_ContributeInformationDialogFragment {
  /**
   * The module holds only abstract bindings, so it is never instantiated.
   */
  private DialogFragmentContributorModule_ContributeInformationDialogFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(InformationDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InformationDialogFragmentSubcomponent.Factory builder);

  /**
   * Bindings scoped with FragmentScope are shared within one subcomponent instance, and each
   * injection builds a new one.
   */
  @FragmentScope
  @Subcomponent
  public interface InformationDialogFragmentSubcomponent extends AndroidInjector<InformationDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InformationDialogFragment> {
    }
  }
}
