/*
 * Declares BalaActivitySubcomponent as a child of whichever component includes this module, and
 * exposes the subcomponent's Factory, widened to AndroidInjector.Factory<?>, as the means to
 * create it.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger;

import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaActivity;
import com.quadafen.playplex.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers BalaActivitySubcomponent's factory in the injector map under BalaActivity.class.
 * Dispatching injection finds the factory for an activity by that class key.
 */
@dagger.Module(
  subcomponents = BalaUiInternalModule_ContributeBalaActivity$neutron_kids.BalaActivitySubcomponent.class
)
public abstract class BalaUiInternalModule_ContributeBalaActivity$neutron_kids {
  /**
   * Never instantiated: the only binding is abstract, so no module instance is needed.
   */
  private BalaUiInternalModule_ContributeBalaActivity$neutron_kids() {}

  /**
   * The map value is the subcomponent Factory itself, typed as the wildcard factory the injector
   * map holds.
   */
  @Binds
  @IntoMap
  @ClassKey(BalaActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BalaActivitySubcomponent.Factory builder);

  /**
   * Bindings from BalaActivityModule are activity-scoped, so they are shared only within one
   * subcomponent instance.
   */
  @Subcomponent(
    modules = BalaActivityModule.class
  )
  @ActivityScope
  public interface BalaActivitySubcomponent extends AndroidInjector<BalaActivity> {
    /**
     * Its create takes the BalaActivity being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BalaActivity> {
    }
  }
}
