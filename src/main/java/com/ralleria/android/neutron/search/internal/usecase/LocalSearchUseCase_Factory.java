/*
 * Supplies LocalSearchUseCase objects for Dagger; the use case takes no dependencies, so one
 * shared factory serves every request and each get builds a new object.
 */
package com.ralleria.android.neutron.search.internal.usecase;

import dagger.internal.Factory;

public final class LocalSearchUseCase_Factory implements Factory<LocalSearchUseCase> {
  private static final LocalSearchUseCase_Factory INSTANCE = new LocalSearchUseCase_Factory();

  @Override
  public LocalSearchUseCase get() {
    return newInstance();
  }

  public static LocalSearchUseCase_Factory create() {
    return INSTANCE;
  }

  public static LocalSearchUseCase newInstance() {
    return new LocalSearchUseCase();
  }
}
