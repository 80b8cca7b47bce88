/*
 * Builds RelatedTrayViewModel instances from a RelatedSharedState.Publisher, a
 * ContinuousPlayingCollection, a RelatedTrayConfig and an InitialVideoItemProvider. The four
 * providers are held from construction; each get call asks every one of them for a value and
 * passes the values to newInstance, which calls the view model constructor. No instance is kept,
 * so each get yields a new view model.
 */
package com.ralleria.android.neutron.related.video.integrationapi.viewmodel;

import com.ralleria.android.neutron.modulesapi.player.InitialVideoItemProvider;
import com.ralleria.android.neutron.modulesapi.related.video.RelatedSharedState;
import com.ralleria.android.neutron.modulesapi.related.video.RelatedTrayConfig;
import com.ralleria.android.neutron.related.video.integrationapi.ContinuousPlayingCollection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelatedTrayViewModel_Factory implements Factory<RelatedTrayViewModel> {
  private final Provider<RelatedSharedState.Publisher> statePublisherProvider;

  private final Provider<ContinuousPlayingCollection> collectionProvider;

  private final Provider<RelatedTrayConfig> relatedTrayConfigProvider;

  private final Provider<InitialVideoItemProvider> initialVideoItemProvider;

  /**
   * Providers are stored unresolved; nothing is fetched until get.
   */
  public RelatedTrayViewModel_Factory(
      Provider<RelatedSharedState.Publisher> statePublisherProvider,
      Provider<ContinuousPlayingCollection> collectionProvider,
      Provider<RelatedTrayConfig> relatedTrayConfigProvider,
      Provider<InitialVideoItemProvider> initialVideoItemProvider) {
    this.statePublisherProvider = statePublisherProvider;
    this.collectionProvider = collectionProvider;
    this.relatedTrayConfigProvider = relatedTrayConfigProvider;
    this.initialVideoItemProvider = initialVideoItemProvider;
  }

  @Override
  public RelatedTrayViewModel get() {
    // Values are fetched in parameter order (publisher, collection, config, initial item), and
    // that order must match newInstance and the RelatedTrayViewModel constructor.
    return newInstance(statePublisherProvider.get(), collectionProvider.get(), relatedTrayConfigProvider.get(), initialVideoItemProvider.get());
  }

  public static RelatedTrayViewModel_Factory create(
      Provider<RelatedSharedState.Publisher> statePublisherProvider,
      Provider<ContinuousPlayingCollection> collectionProvider,
      Provider<RelatedTrayConfig> relatedTrayConfigProvider,
      Provider<InitialVideoItemProvider> initialVideoItemProvider) {
    return new RelatedTrayViewModel_Factory(statePublisherProvider, collectionProvider, relatedTrayConfigProvider, initialVideoItemProvider);
  }

  /**
   * Lets callers that already hold the four values build the view model without going through
   * providers.
   */
  public static RelatedTrayViewModel newInstance(RelatedSharedState.Publisher statePublisher,
      ContinuousPlayingCollection collection, RelatedTrayConfig relatedTrayConfig,
      InitialVideoItemProvider initialVideoItemProvider) {
    return new RelatedTrayViewModel(statePublisher, collection, relatedTrayConfig, initialVideoItemProvider);
  }
}
