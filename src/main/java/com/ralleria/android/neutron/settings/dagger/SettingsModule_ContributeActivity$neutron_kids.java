/*
 * Wires SettingsActivity into dagger.android injection. The module declares an activity-scoped
 * subcomponent built from SettingsActivityModule. It contributes that subcomponent's factory to
 * the class-keyed injector map, so the activity's dependencies come from a graph created for that
 * activity.
 */
package com.ralleria.android.neutron.settings.dagger;

import com.quadafen.playplex.dagger.scope.ActivityScope;
import com.ralleria.android.neutron.settings.SettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = SettingsModule_ContributeActivity$neutron_kids.SettingsActivitySubcomponent.class
)
public abstract class SettingsModule_ContributeActivity$neutron_kids {
  private SettingsModule_ContributeActivity$neutron_kids() {}

  /**
   * Registers the subcomponent factory under the SettingsActivity class key, so Android injection
   * finds it when a SettingsActivity is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsActivitySubcomponent.Factory builder);

  /**
   * With ActivityScope, scoped bindings from SettingsActivityModule are shared within one
   * subcomponent instance, which is created for each injected activity.
   */
  @ActivityScope
  @Subcomponent(
    modules = SettingsActivityModule.class
  )
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsActivity> {
    }
  }
}
