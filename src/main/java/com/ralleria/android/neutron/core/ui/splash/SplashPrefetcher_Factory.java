/*
 * Builds SplashPrefetcher objects for Dagger from a SingletonDisposables instance and a lazily
 * created PrefetchContentUseCase.
 */
package com.ralleria.android.neutron.core.ui.splash;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.modulesapi.core.splash.init.PrefetchContentUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPrefetcher_Factory implements Factory<SplashPrefetcher> {
  private final Provider<SingletonDisposables> singletonDisposablesProvider;

  private final Provider<PrefetchContentUseCase> prefetchContentUseCaseProvider;

  public SplashPrefetcher_Factory(Provider<SingletonDisposables> singletonDisposablesProvider,
      Provider<PrefetchContentUseCase> prefetchContentUseCaseProvider) {
    this.singletonDisposablesProvider = singletonDisposablesProvider;
    this.prefetchContentUseCaseProvider = prefetchContentUseCaseProvider;
  }

  @Override
  public SplashPrefetcher get() {
    // SingletonDisposables is resolved right away. The use case is wrapped with DoubleCheck.lazy,
    // so it is constructed only when the prefetcher first calls get() on it and is then reused by
    // that same Lazy.
    return newInstance(singletonDisposablesProvider.get(), DoubleCheck.lazy(prefetchContentUseCaseProvider));
  }

  public static SplashPrefetcher_Factory create(
      Provider<SingletonDisposables> singletonDisposablesProvider,
      Provider<PrefetchContentUseCase> prefetchContentUseCaseProvider) {
    return new SplashPrefetcher_Factory(singletonDisposablesProvider, prefetchContentUseCaseProvider);
  }

  /**
   * Accepts the Lazy as is, so the caller decides when, and whether, the use case is created.
   */
  public static SplashPrefetcher newInstance(SingletonDisposables singletonDisposables,
      Lazy<PrefetchContentUseCase> prefetchContentUseCase) {
    return new SplashPrefetcher(singletonDisposables, prefetchContentUseCase);
  }
}
