/*
 * Supplies ContentRatingViewModel_AssistedFactory objects through the Factory interface. It holds
 * the two Providers that factory needs and passes them on unchanged.
 */
package com.ralleria.android.neutron.player.commons.contentrating;

import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.ContentRatingConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentRatingViewModel_AssistedFactory_Factory implements Factory<ContentRatingViewModel_AssistedFactory> {
  private final Provider<ContentRatingConfig> contentRatingConfigProvider;

  private final Provider<ContentRatingIconProvider> contentRatingIconProvider;

  public ContentRatingViewModel_AssistedFactory_Factory(
      Provider<ContentRatingConfig> contentRatingConfigProvider,
      Provider<ContentRatingIconProvider> contentRatingIconProvider) {
    this.contentRatingConfigProvider = contentRatingConfigProvider;
    this.contentRatingIconProvider = contentRatingIconProvider;
  }

  /**
   * Each call returns a new factory over the same two Providers. Neither Provider is called here,
   * so the config and the icon provider are fetched later, inside that factory's create.
   */
  @Override
  public ContentRatingViewModel_AssistedFactory get() {
    return new ContentRatingViewModel_AssistedFactory(contentRatingConfigProvider, contentRatingIconProvider);
  }

  public static ContentRatingViewModel_AssistedFactory_Factory create(
      Provider<ContentRatingConfig> contentRatingConfigProvider,
      Provider<ContentRatingIconProvider> contentRatingIconProvider) {
    return new ContentRatingViewModel_AssistedFactory_Factory(contentRatingConfigProvider, contentRatingIconProvider);
  }

  /**
   * Does the same construction as get, for callers that already hold the Providers and have no
   * instance of this class.
   */
  public static ContentRatingViewModel_AssistedFactory newInstance(
      Provider<ContentRatingConfig> contentRatingConfigProvider,
      Provider<ContentRatingIconProvider> contentRatingIconProvider) {
    return new ContentRatingViewModel_AssistedFactory(contentRatingConfigProvider, contentRatingIconProvider);
  }
}
