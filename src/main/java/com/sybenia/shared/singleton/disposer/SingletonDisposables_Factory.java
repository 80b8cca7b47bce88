/*
 * Makes SingletonDisposables objects for Dagger with no dependencies. create always returns the
 * same holder-held factory, while get makes a new SingletonDisposables on every call.
 */
package com.sybenia.shared.singleton.disposer;

import dagger.internal.Factory;

public final class SingletonDisposables_Factory implements Factory<SingletonDisposables> {
  @Override
  public SingletonDisposables get() {
    return newInstance();
  }

  public static SingletonDisposables_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SingletonDisposables newInstance() {
    return new SingletonDisposables();
  }

  private static final class InstanceHolder {
    private static final SingletonDisposables_Factory INSTANCE = new SingletonDisposables_Factory();
  }
}
