/*
 * Dagger module behind the contributed SettingsGrownupsActivity injector. It declares an
 * activity-scoped subcomponent and adds that subcomponent's factory to the class-keyed map of
 * injector factories. When the activity is injected, the factory creates a subcomponent from
 * SettingsGrownupsActivityModule, which then injects the activity's members.
 */
package com.ralleria.android.neutron.settings.grownups.integrationapi;

import com.quadafen.playplex.dagger.scope.ActivityScope;
import com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsActivity;
import com.ralleria.android.neutron.settings.grownups.internal.dagger.SettingsGrownupsActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = SettingsGrownupsModule_ContributeSettingsGrownupsActivity$neutron_kids.SettingsGrownupsActivitySubcomponent.class
)
public abstract class SettingsGrownupsModule_ContributeSettingsGrownupsActivity$neutron_kids {
  /**
   * The private constructor means the module is read by Dagger and never instantiated.
   */
  private SettingsGrownupsModule_ContributeSettingsGrownupsActivity$neutron_kids() {}

  /**
   * Registers the subcomponent factory under the SettingsGrownupsActivity class key, so Android injection
   * finds it when a SettingsGrownupsActivity is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsGrownupsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsGrownupsActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
    modules = SettingsGrownupsActivityModule.class
  )
  public interface SettingsGrownupsActivitySubcomponent extends AndroidInjector<SettingsGrownupsActivity> {
    /**
     * Dagger implements this factory. Its create method takes the activity instance, which becomes
     * a binding inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsGrownupsActivity> {
    }
  }
}
