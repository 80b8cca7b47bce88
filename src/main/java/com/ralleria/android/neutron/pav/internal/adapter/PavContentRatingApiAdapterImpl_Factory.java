/*
 * Dagger factory for PavContentRatingApiAdapterImpl with one RatedItem dependency: get takes a
 * RatedItem from its Provider and passes it to newInstance, which calls the constructor.
 */
package com.ralleria.android.neutron.pav.internal.adapter;

import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.RatedItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PavContentRatingApiAdapterImpl_Factory implements Factory<PavContentRatingApiAdapterImpl> {
  private final Provider<RatedItem> ratedItemProvider;

  public PavContentRatingApiAdapterImpl_Factory(Provider<RatedItem> ratedItemProvider) {
    this.ratedItemProvider = ratedItemProvider;
  }

  @Override
  public PavContentRatingApiAdapterImpl get() {
    // A new adapter is built on every get, using whichever RatedItem the Provider returns at that
    // moment.
    return newInstance(ratedItemProvider.get());
  }

  public static PavContentRatingApiAdapterImpl_Factory create(
      Provider<RatedItem> ratedItemProvider) {
    return new PavContentRatingApiAdapterImpl_Factory(ratedItemProvider);
  }

  public static PavContentRatingApiAdapterImpl newInstance(RatedItem ratedItem) {
    return new PavContentRatingApiAdapterImpl(ratedItem);
  }
}
