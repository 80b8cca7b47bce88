/*
 * Binds ContentRatingViewModel.Factory to ContentRatingViewModel_AssistedFactory, so injecting the
 * interface yields that class. The module is abstract with a private constructor, so it is never
 * instantiated or subclassed elsewhere.
 */
package com.ralleria.android.neutron.player.commons.integrationapi;

import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel;
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_PlayerCommonsModule {
  private AssistedInject_PlayerCommonsModule() {}

  @Binds
  abstract ContentRatingViewModel.Factory bind_com_ralleria_android_neutron_player_commons_contentrating_ContentRatingViewModel(
      ContentRatingViewModel_AssistedFactory factory);
}
