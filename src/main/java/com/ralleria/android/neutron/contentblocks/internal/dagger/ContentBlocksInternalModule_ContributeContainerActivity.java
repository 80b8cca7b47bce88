/*
 * Declares an activity-scoped Dagger subcomponent that injects ContainerActivity using
 * ContainerActivityModule. The module binds that subcomponent's factory into a map keyed by
 * ContainerActivity's class, so dagger.android can look up the injector when the activity is
 * injected.
 */
package com.ralleria.android.neutron.contentblocks.internal.dagger;

import com.ralleria.android.neutron.contentblocks.ContainerActivity;
import com.ralleria.android.neutron.contentblocks.dagger.ContainerActivityModule;
import com.quadafen.playplex.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ContentBlocksInternalModule_ContributeContainerActivity.ContainerActivitySubcomponent.class
)
public abstract class ContentBlocksInternalModule_ContributeContainerActivity {
  /**
   * The private constructor prevents instantiation; the class only carries abstract binding
   * declarations.
   */
  private ContentBlocksInternalModule_ContributeContainerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ContainerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContainerActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = ContainerActivityModule.class)
  public interface ContainerActivitySubcomponent extends AndroidInjector<ContainerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContainerActivity> {}
  }
}
