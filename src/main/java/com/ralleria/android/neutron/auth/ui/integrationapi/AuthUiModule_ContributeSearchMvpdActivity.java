/*
 * Dagger-Android wiring for SearchMvpdActivity. It declares an activity-scoped subcomponent built
 * from SearchMvpdActivityModule and binds that subcomponent's factory into the injector map under
 * the activity's class.
 */
package com.ralleria.android.neutron.auth.ui.integrationapi;

import com.quadafen.playplex.dagger.scope.ActivityScope;
import com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdActivity;
import com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the SearchMvpdActivity subcomponent so that its factory can be bound into the injector map below.
 */
@Module(subcomponents = AuthUiModule_ContributeSearchMvpdActivity.SearchMvpdActivitySubcomponent.class)
public abstract class AuthUiModule_ContributeSearchMvpdActivity {
  private AuthUiModule_ContributeSearchMvpdActivity() {
  }

  /**
   * Injectors are looked up by the activity's runtime class, so without this entry
   * SearchMvpdActivity has no factory to inject it.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchMvpdActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchMvpdActivitySubcomponent.Factory factory);

  @ActivityScope
  @Subcomponent(modules = SearchMvpdActivityModule.class)
  public interface SearchMvpdActivitySubcomponent extends AndroidInjector<SearchMvpdActivity> {
    /**
     * Dagger builds one subcomponent through this factory for each activity instance it injects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchMvpdActivity> {
    }
  }
}
