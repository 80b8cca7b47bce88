/*
 * Dagger module behind the contributed SettingsGrownupsFragment injector. It declares a
 * fragment-scoped subcomponent and adds its factory to the class-keyed map of injector factories.
 * Because the module is installed from SettingsGrownupsActivityModule, the subcomponent is a child
 * of the activity's subcomponent. It injects the fragment with bindings from
 * SettingsGrownupsFragmentModule and its parents.
 */
package com.ralleria.android.neutron.settings.grownups.internal.dagger;

import com.quadafen.playplex.dagger.scope.FragmentScope;
import com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsFragment;
import com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsFragmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = SettingsGrownupsActivityModule_ContributeSettingsGrownupsFragment.SettingsGrownupsFragmentSubcomponent.class
)
public abstract class SettingsGrownupsActivityModule_ContributeSettingsGrownupsFragment {
  /**
   * The private constructor means Dagger reads the annotations and the class is never
   * instantiated.
   */
  private SettingsGrownupsActivityModule_ContributeSettingsGrownupsFragment() {}

  /**
   * Registers the subcomponent factory under the SettingsGrownupsFragment class key, so Android injection
   * finds it when a SettingsGrownupsFragment is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsGrownupsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsGrownupsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = SettingsGrownupsFragmentModule.class
  )
  public interface SettingsGrownupsFragmentSubcomponent extends AndroidInjector<SettingsGrownupsFragment> {
    /**
     * Dagger implements this factory. Its create method takes the fragment instance, which becomes
     * a binding inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsGrownupsFragment> {
    }
  }
}
