/*
 * Builds PrefetchImageUseCase objects for injection from a provided Context; get reads the Context
 * and passes it to newInstance.
 */
package com.ralleria.android.neutron.commons.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefetchImageUseCase_Factory implements Factory<PrefetchImageUseCase> {
  private final Provider<Context> contextProvider;

  public PrefetchImageUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefetchImageUseCase get() {
    // Each call reads the provider again and builds a new use case, so none is kept between calls.
    return newInstance(contextProvider.get());
  }

  public static PrefetchImageUseCase_Factory create(Provider<Context> contextProvider) {
    return new PrefetchImageUseCase_Factory(contextProvider);
  }

  public static PrefetchImageUseCase newInstance(Context context) {
    return new PrefetchImageUseCase(context);
  }
}
