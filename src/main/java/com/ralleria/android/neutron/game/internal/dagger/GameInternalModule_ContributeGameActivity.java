/*
 * Declares a game-scoped subcomponent that injects GameActivity with GameActivityModule's
 * bindings, and puts its factory into the class-keyed injector map. When a GameActivity is
 * injected, the factory under GameActivity.class builds a new subcomponent for that instance.
 */
package com.ralleria.android.neutron.game.internal.dagger;

import com.obvitro.olmec.game.container.di.GameScope;
import com.ralleria.android.neutron.game.internal.ui.GameActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the game-scoped subcomponent that injects GameActivity.
 */
@dagger.Module(
    subcomponents = GameInternalModule_ContributeGameActivity.GameActivitySubcomponent.class
)
public abstract class GameInternalModule_ContributeGameActivity {
  private GameInternalModule_ContributeGameActivity() {}

  /**
   * The key must be GameActivity.class itself, because the injector map is looked up by the
   * injected object's class.
   */
  @Binds
  @IntoMap
  @ClassKey(GameActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GameActivitySubcomponent.Factory builder);

  @GameScope
  @Subcomponent(
      modules = GameActivityModule.class
  )
  public interface GameActivitySubcomponent extends AndroidInjector<GameActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameActivity> {
    }
  }
}
