/*
 * Wires LegalFragment into dagger.android injection below the settings activity. The module
 * declares a fragment-scoped subcomponent built from LegalFragmentModule. It contributes that
 * subcomponent's factory to the class-keyed injector map, which AndroidInjector lookups consult.
 */
package com.ralleria.android.neutron.settings.dagger;

import com.quadafen.playplex.dagger.scope.FragmentScope;
import com.ralleria.android.neutron.settings.legal.LegalFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = SettingsActivityModule_ContributeLegalFragment$neutron_kids.LegalFragmentSubcomponent.class
)
public abstract class SettingsActivityModule_ContributeLegalFragment$neutron_kids {
  private SettingsActivityModule_ContributeLegalFragment$neutron_kids() {}

  /**
   * Registers the subcomponent factory under the LegalFragment class key, so Android injection
   * finds it when a LegalFragment is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(LegalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LegalFragmentSubcomponent.Factory builder);

  /**
   * With FragmentScope, scoped bindings from LegalFragmentModule live as long as one subcomponent
   * instance, which is created for each injected fragment.
   */
  @FragmentScope
  @Subcomponent(
    modules = LegalFragmentModule.class
  )
  public interface LegalFragmentSubcomponent extends AndroidInjector<LegalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LegalFragment> {
    }
  }
}
