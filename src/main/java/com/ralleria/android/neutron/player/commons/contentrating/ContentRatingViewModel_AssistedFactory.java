/*
 * Builds ContentRatingViewModel instances from two per-call streams, the rated item and the player
 * events, together with a config and an icon provider taken from injected Providers. Each create
 * call asks both Providers again, so any reuse of those objects depends on how the Providers are
 * scoped.
 */
package com.ralleria.android.neutron.player.commons.contentrating;

import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.ContentRatingConfig;
import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.RatedItem;
import com.ralleria.android.neutron.player.commons.delegate.PlayerEvent;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ContentRatingViewModel_AssistedFactory implements ContentRatingViewModel.Factory {
  private final Provider<ContentRatingConfig> contentRatingConfig;

  private final Provider<ContentRatingIconProvider> contentRatingIconProvider;

  @Inject
  public ContentRatingViewModel_AssistedFactory(Provider<ContentRatingConfig> contentRatingConfig,
      Provider<ContentRatingIconProvider> contentRatingIconProvider) {
    this.contentRatingConfig = contentRatingConfig;
    this.contentRatingIconProvider = contentRatingIconProvider;
  }

  @Override
  public ContentRatingViewModel create(Observable<? extends RatedItem> ratedItem,
      Observable<PlayerEvent> playerEvents) {
    // The constructor takes its arguments in a different order from create: the config and the
    // icon provider sit between ratedItem and playerEvents.
    return new ContentRatingViewModel(ratedItem, contentRatingConfig.get(), contentRatingIconProvider.get(), playerEvents);
  }
}
