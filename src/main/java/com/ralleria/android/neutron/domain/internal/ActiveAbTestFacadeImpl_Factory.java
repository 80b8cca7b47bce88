/*
 * Builds ActiveAbTestFacadeImpl objects from a single provider of the ActiveAbTestsHolder they
 * wrap; get() asks that provider on every call, so whether facades share one holder depends on how
 * the holder binding is scoped.
 */
package com.ralleria.android.neutron.domain.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveAbTestFacadeImpl_Factory implements Factory<ActiveAbTestFacadeImpl> {
  private final Provider<ActiveAbTestsHolder> activeAbTestsHolderProvider;

  public ActiveAbTestFacadeImpl_Factory(
      Provider<ActiveAbTestsHolder> activeAbTestsHolderProvider) {
    this.activeAbTestsHolderProvider = activeAbTestsHolderProvider;
  }

  @Override
  public ActiveAbTestFacadeImpl get() {
    // The holder is resolved at call time, not when the factory is constructed.
    return newInstance(activeAbTestsHolderProvider.get());
  }

  public static ActiveAbTestFacadeImpl_Factory create(
      Provider<ActiveAbTestsHolder> activeAbTestsHolderProvider) {
    return new ActiveAbTestFacadeImpl_Factory(activeAbTestsHolderProvider);
  }

  public static ActiveAbTestFacadeImpl newInstance(ActiveAbTestsHolder activeAbTestsHolder) {
    return new ActiveAbTestFacadeImpl(activeAbTestsHolder);
  }
}
