/*
 * Installs a Dagger subcomponent that injects ParentGateActivity, and adds that subcomponent's
 * factory to the class-keyed map of AndroidInjector factories, so dagger.android finds it by the
 * activity's class at injection time.
 */
package com.ralleria.android.neutron.parentgate.integrationapi;

import com.quadafen.playplex.dagger.scope.ActivityScope;
import com.ralleria.android.neutron.parentgate.internal.ParentGateActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ParentGateModule_ContributeParentGateActivity$neutron_kids.ParentGateActivitySubcomponent.class
)
public abstract class ParentGateModule_ContributeParentGateActivity$neutron_kids {
  /**
   * Never instantiated; Dagger reads only its annotations and abstract bindings.
   */
  private ParentGateModule_ContributeParentGateActivity$neutron_kids() {}

  /**
   * Registers the subcomponent factory under the ParentGateActivity class key, so Android injection
   * finds it when a ParentGateActivity is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(ParentGateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ParentGateActivitySubcomponent.Factory builder);

  /**
   * Each injected ParentGateActivity gets its own subcomponent, so ActivityScope bindings live
   * exactly as long as that activity.
   */
  @ActivityScope
  @Subcomponent
  public interface ParentGateActivitySubcomponent extends AndroidInjector<ParentGateActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ParentGateActivity> {
    }
  }
}
