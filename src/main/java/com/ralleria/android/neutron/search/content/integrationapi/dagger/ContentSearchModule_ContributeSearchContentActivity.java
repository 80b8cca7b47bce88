/*
 * Registers the injector for SearchContentActivity. The subcomponent factory is put into the
 * multibound map of AndroidInjector factories under the activity's class, and dagger-android's
 * dispatching injector looks it up there when the activity asks to be injected.
 */
package com.ralleria.android.neutron.search.content.integrationapi.dagger;

import com.quadafen.playplex.dagger.scope.ActivityScope;
import com.ralleria.android.neutron.search.content.internal.SearchContentActivity;
import com.ralleria.android.neutron.search.content.internal.dagger.SearchContentActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContentSearchModule_ContributeSearchContentActivity.SearchContentActivitySubcomponent.class
)
public abstract class ContentSearchModule_ContributeSearchContentActivity {
  /**
   * Private constructor: the type only carries abstract bindings and is never instantiated.
   */
  private ContentSearchModule_ContributeSearchContentActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SearchContentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchContentActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
    modules = SearchContentActivityModule.class
  )
  public interface SearchContentActivitySubcomponent extends AndroidInjector<SearchContentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchContentActivity> {}
  }
}
