/*
 * Dagger module behind CoreUiModule.contributeSplashActivity. It declares an activity-scoped
 * subcomponent with SplashActivityModule and puts the subcomponent's factory into the injector map
 * under SplashActivity. AndroidInjection.inject looks up that key, creates the subcomponent and
 * fills the activity's fields.
 */
package com.ralleria.android.neutron.core.ui.dagger.module;

import com.ralleria.android.neutron.core.ui.splash.SplashActivity;
import com.ralleria.android.neutron.core.ui.splash.dagger.SplashActivityModule;
import com.quadafen.playplex.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CoreUiModule_ContributeSplashActivity.SplashActivitySubcomponent.class
)
public abstract class CoreUiModule_ContributeSplashActivity {
  /**
   * The private constructor means only the module's declarations are used; it is never
   * instantiated.
   */
  private CoreUiModule_ContributeSplashActivity() {}

  /**
   * Registers the subcomponent factory under the SplashActivity class key, so Android injection
   * finds it when the splash screen is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Factory builder);

  /**
   * Each injected SplashActivity gets its own subcomponent, so ActivityScope objects are never
   * shared between activity instances.
   */
  @ActivityScope
  @Subcomponent(
      modules = SplashActivityModule.class
  )
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {
    }
  }
}
