/*
 * Supplies PeriodFormatter to Dagger, constructed with Android Resources obtained from a Provider.
 */
package com.ralleria.android.neutron.auth.usecase.purchase;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeriodFormatter_Factory implements Factory<PeriodFormatter> {
  private final Provider<Resources> resourcesProvider;

  public PeriodFormatter_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PeriodFormatter get() {
    // Resources are fetched on every call, so each formatter receives whatever Resources instance
    // the binding supplies at that moment. Nothing is cached here.
    return newInstance(resourcesProvider.get());
  }

  public static PeriodFormatter_Factory create(Provider<Resources> resourcesProvider) {
    return new PeriodFormatter_Factory(resourcesProvider);
  }

  public static PeriodFormatter newInstance(Resources resources) {
    return new PeriodFormatter(resources);
  }
}
