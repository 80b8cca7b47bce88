/*
 * Creates BalaReviewUpdatesViewModel instances, which take no dependencies, so one shared factory
 * serves every request.
 */
package com.sybenia.android.neutron.legal.viewmodels;

import dagger.internal.Factory;

public final class BalaReviewUpdatesViewModel_Factory implements Factory<BalaReviewUpdatesViewModel> {
  /**
   * One instance suffices because the factory holds no state; create() always returns it, while
   * get() still builds a new view model each call.
   */
  private static final BalaReviewUpdatesViewModel_Factory INSTANCE = new BalaReviewUpdatesViewModel_Factory();

  @Override
  public BalaReviewUpdatesViewModel get() {
    return newInstance();
  }

  public static BalaReviewUpdatesViewModel_Factory create() {
    return INSTANCE;
  }

  public static BalaReviewUpdatesViewModel newInstance() {
    return new BalaReviewUpdatesViewModel();
  }
}
