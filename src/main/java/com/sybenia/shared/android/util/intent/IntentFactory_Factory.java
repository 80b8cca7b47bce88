/*
 * Produces IntentFactory objects for Dagger with no dependencies; create hands back one shared,
 * stateless factory, and get returns a fresh IntentFactory on each call.
 */
package com.sybenia.shared.android.util.intent;

import dagger.internal.Factory;

public final class IntentFactory_Factory implements Factory<IntentFactory> {
  @Override
  public IntentFactory get() {
    return newInstance();
  }

  public static IntentFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntentFactory newInstance() {
    return new IntentFactory();
  }

  private static final class InstanceHolder {
    private static final IntentFactory_Factory INSTANCE = new IntentFactory_Factory();
  }
}
