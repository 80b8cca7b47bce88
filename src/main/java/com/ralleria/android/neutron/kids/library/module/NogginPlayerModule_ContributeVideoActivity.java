/*
 * Registers how VideoActivity gets injected. The module declares VideoActivitySubcomponent and
 * binds its Factory into a map keyed by VideoActivity.class, which is where dagger.android looks
 * up the injector for an activity instance.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.player.VideoActivity;
import com.ralleria.android.neutron.player.dagger.VideoActivityModule;
import com.ralleria.android.neutron.related.video.integrationapi.dagger.MultipleVideoProviderModule;
import com.quadafen.playplex.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = {
    NogginPlayerModule_ContributeVideoActivity.VideoActivitySubcomponent.class
  }
)
public abstract class NogginPlayerModule_ContributeVideoActivity {
  // The class only carries annotations and abstract bindings, so the private constructor keeps it
  // from being instantiated.
  private NogginPlayerModule_ContributeVideoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(VideoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoActivitySubcomponent.Factory builder);

  // Bindings scoped with ActivityScope live as long as one subcomponent instance, which the bound
  // factory creates per injection. The three listed modules supply the subcomponent's bindings.
  @ActivityScope
  @Subcomponent(
    modules = {
      VideoActivityModule.class,
      NogginVideoActivityModule.class,
      MultipleVideoProviderModule.class
    }
  )
  public interface VideoActivitySubcomponent extends AndroidInjector<VideoActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VideoActivity> {}
  }
}
