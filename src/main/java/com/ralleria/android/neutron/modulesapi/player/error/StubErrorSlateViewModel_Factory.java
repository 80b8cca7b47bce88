/*
 * Creates StubErrorSlateViewModel instances, which need no dependencies: create() returns one
 * shared factory held lazily in InstanceHolder, while each get() or newInstance() call constructs
 * a new view model.
 */
package com.ralleria.android.neutron.modulesapi.player.error;

import dagger.internal.Factory;

public final class StubErrorSlateViewModel_Factory implements Factory<StubErrorSlateViewModel> {
  @Override
  public StubErrorSlateViewModel get() {
    return newInstance();
  }

  public static StubErrorSlateViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StubErrorSlateViewModel newInstance() {
    return new StubErrorSlateViewModel();
  }

  private static final class InstanceHolder {
    private static final StubErrorSlateViewModel_Factory INSTANCE = new StubErrorSlateViewModel_Factory();
  }
}
