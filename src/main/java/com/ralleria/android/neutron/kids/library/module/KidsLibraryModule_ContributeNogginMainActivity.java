/*
 * Registers NogginMainActivity for injection. A factory for its activity-scoped subcomponent,
 * which installs NogginMainActivityModule, is bound into the Dagger Android injector map under the
 * activity's class.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity;
import com.quadafen.playplex.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = KidsLibraryModule_ContributeNogginMainActivity.NogginMainActivitySubcomponent.class
)
public abstract class KidsLibraryModule_ContributeNogginMainActivity {
  /**
   * The constructor is private because the class only holds abstract binding declarations and is
   * never instantiated.
   */
  private KidsLibraryModule_ContributeNogginMainActivity() {}

  /**
   * ClassKey makes NogginMainActivity.class the map key that AndroidInjector dispatch looks up.
   * The nested Factory extends AndroidInjector.Factory, so it can be bound as Factory<?>.
   */
  @Binds
  @IntoMap
  @ClassKey(NogginMainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NogginMainActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
    modules = NogginMainActivityModule.class
  )
  public interface NogginMainActivitySubcomponent extends AndroidInjector<NogginMainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NogginMainActivity> {}
  }
}
