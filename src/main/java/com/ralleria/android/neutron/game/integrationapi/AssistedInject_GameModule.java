/*
 * Maps each view model's Factory interface to the class that builds it, so code that injects
 * GameViewModel.Factory or GamePageViewViewModel.Factory receives the matching _AssistedFactory.
 */
package com.ralleria.android.neutron.game.integrationapi;

import com.ralleria.android.neutron.game.internal.domain.GamePageViewViewModel;
import com.ralleria.android.neutron.game.internal.domain.GamePageViewViewModel_AssistedFactory;
import com.ralleria.android.neutron.game.internal.domain.GameViewModel;
import com.ralleria.android.neutron.game.internal.domain.GameViewModel_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_GameModule {
  private AssistedInject_GameModule() {}

  @Binds
  abstract GameViewModel.Factory bind_com_ralleria_android_neutron_game_internal_domain_GameViewModel(GameViewModel_AssistedFactory factory);

  @Binds
  abstract GamePageViewViewModel.Factory bind_com_ralleria_android_neutron_game_internal_domain_GamePageViewViewModel(GamePageViewViewModel_AssistedFactory factory);
}
