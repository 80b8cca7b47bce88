/*
 * Builds SingletonDisposer objects for Dagger by combining a SingletonDisposables and a
 * SingletonApplicationCallbacks, each drawn from its own provider when get runs. create only
 * stores the two providers; newInstance takes ready objects and calls the constructor directly.
 */
package com.sybenia.shared.singleton.disposer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingletonDisposer_Factory implements Factory<SingletonDisposer> {
  private final Provider<SingletonDisposables> disposablesProvider;

  private final Provider<SingletonApplicationCallbacks> callbacksProvider;

  public SingletonDisposer_Factory(Provider<SingletonDisposables> disposablesProvider,
      Provider<SingletonApplicationCallbacks> callbacksProvider) {
    this.disposablesProvider = disposablesProvider;
    this.callbacksProvider = callbacksProvider;
  }

  @Override
  public SingletonDisposer get() {
    // Java evaluates arguments left to right, so the disposables are obtained before the
    // callbacks.
    return newInstance(disposablesProvider.get(), callbacksProvider.get());
  }

  public static SingletonDisposer_Factory create(
      Provider<SingletonDisposables> disposablesProvider,
      Provider<SingletonApplicationCallbacks> callbacksProvider) {
    return new SingletonDisposer_Factory(disposablesProvider, callbacksProvider);
  }

  public static SingletonDisposer newInstance(SingletonDisposables disposables,
      SingletonApplicationCallbacks callbacks) {
    return new SingletonDisposer(disposables, callbacks);
  }
}
