/*
 * Dagger module behind contributeAgeGateDialogFragment: it declares the subcomponent that injects
 * an AgeGateDialogFragment and puts that subcomponent's factory into the class-keyed injector map
 * that Android injection looks up.
 */
package com.ralleria.android.neutron.agegate.ui.integrationapi;

import com.quadafen.playplex.dagger.scope.FragmentScope;
import com.ralleria.android.neutron.agegate.ui.internal.AgeGateDialogFragment;
import com.ralleria.android.neutron.agegate.ui.internal.dagger.AgeGateFragmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AgeGateUiModule_ContributeAgeGateDialogFragment$neutron_kids.AgeGateDialogFragmentSubcomponent.class
)
public abstract class AgeGateUiModule_ContributeAgeGateDialogFragment$neutron_kids {
  /**
   * Never instantiated; Dagger only reads its annotations.
   */
  private AgeGateUiModule_ContributeAgeGateDialogFragment$neutron_kids() {}

  /**
   * Registers the subcomponent factory under the AgeGateDialogFragment class key, so Android injection
   * finds it when a AgeGateDialogFragment is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(AgeGateDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AgeGateDialogFragmentSubcomponent.Factory builder);

  /**
   * Scoped like the contributing method, so a FragmentScope binding is one instance per injected
   * fragment.
   */
  @FragmentScope
  @Subcomponent(
    modules = AgeGateFragmentModule.class
  )
  public interface AgeGateDialogFragmentSubcomponent extends AndroidInjector<AgeGateDialogFragment> {
    /**
     * Dagger builds this factory; its create takes the fragment instance and returns the injector
     * for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AgeGateDialogFragment> {
    }
  }
}
