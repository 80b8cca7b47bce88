/*
 * Builds DateMapper objects for injection, each given a CurrentTimeProvider. The factory keeps
 * only the provider; get reads a time provider from it and passes that to newInstance.
 */
package com.ralleria.android.neutron.commons.utils;

import com.sybenia.shared.datetime.CurrentTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateMapper_Factory implements Factory<DateMapper> {
  private final Provider<CurrentTimeProvider> currentTimeProviderProvider;

  public DateMapper_Factory(Provider<CurrentTimeProvider> currentTimeProviderProvider) {
    this.currentTimeProviderProvider = currentTimeProviderProvider;
  }

  @Override
  public DateMapper get() {
    // Every call builds a new DateMapper, so any caching must come from the caller or the
    // provider's scope.
    return newInstance(currentTimeProviderProvider.get());
  }

  public static DateMapper_Factory create(
      Provider<CurrentTimeProvider> currentTimeProviderProvider) {
    return new DateMapper_Factory(currentTimeProviderProvider);
  }

  public static DateMapper newInstance(CurrentTimeProvider currentTimeProvider) {
    return new DateMapper(currentTimeProvider);
  }
}
