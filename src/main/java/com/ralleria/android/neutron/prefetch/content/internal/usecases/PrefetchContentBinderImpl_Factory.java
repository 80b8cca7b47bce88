/*
 * Builds PrefetchContentBinderImpl instances for Dagger from five providers. get() resolves the
 * auth-check publisher and the disposables at once. It passes the three use-case providers through
 * DoubleCheck.lazy, so each use case is requested only when the binder first calls get() on its
 * Lazy, and is then reused by that binder. create() only stores the providers, while newInstance()
 * takes ready values and skips the providers entirely.
 */
package com.ralleria.android.neutron.prefetch.content.internal.usecases;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher;
import com.ralleria.android.neutron.modulesapi.animationbuttons.FetchAnimationButtonsUseCase;
import com.ralleria.android.neutron.modulesapi.prefetch.content.PrefetchVideoGameUseCase;
import com.ralleria.android.neutron.modulesapi.promoted.FetchPromotedContentUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Fields hold providers rather than instances, so no dependency is resolved until get() is called.
 */
public final class PrefetchContentBinderImpl_Factory implements Factory<PrefetchContentBinderImpl> {
  private final Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider;

  private final Provider<FetchPromotedContentUseCase> fetchPromotedContentUseCaseProvider;

  private final Provider<PrefetchVideoGameUseCase> prefetchVideoGameUseCaseProvider;

  private final Provider<FetchAnimationButtonsUseCase> fetchAnimationButtonsUseCaseProvider;

  private final Provider<SingletonDisposables> disposablesProvider;

  public PrefetchContentBinderImpl_Factory(
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider,
      Provider<FetchPromotedContentUseCase> fetchPromotedContentUseCaseProvider,
      Provider<PrefetchVideoGameUseCase> prefetchVideoGameUseCaseProvider,
      Provider<FetchAnimationButtonsUseCase> fetchAnimationButtonsUseCaseProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    this.authCheckInfoSharedStatePublisherProvider = authCheckInfoSharedStatePublisherProvider;
    this.fetchPromotedContentUseCaseProvider = fetchPromotedContentUseCaseProvider;
    this.prefetchVideoGameUseCaseProvider = prefetchVideoGameUseCaseProvider;
    this.fetchAnimationButtonsUseCaseProvider = fetchAnimationButtonsUseCaseProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public PrefetchContentBinderImpl get() {
    // Arguments follow the constructor's order: publisher, three Lazy use cases, then disposables.
    // DoubleCheck.lazy returns a wrapper whose get() calls the provider at most once, with locking
    // so that concurrent first calls still see one instance. A new wrapper is made on every get()
    // here, so two binders never share a cached value through these wrappers.
    return new PrefetchContentBinderImpl(
        authCheckInfoSharedStatePublisherProvider.get(),
        DoubleCheck.lazy(fetchPromotedContentUseCaseProvider),
        DoubleCheck.lazy(prefetchVideoGameUseCaseProvider),
        DoubleCheck.lazy(fetchAnimationButtonsUseCaseProvider),
        disposablesProvider.get());
  }

  public static PrefetchContentBinderImpl_Factory create(
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider,
      Provider<FetchPromotedContentUseCase> fetchPromotedContentUseCaseProvider,
      Provider<PrefetchVideoGameUseCase> prefetchVideoGameUseCaseProvider,
      Provider<FetchAnimationButtonsUseCase> fetchAnimationButtonsUseCaseProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    return new PrefetchContentBinderImpl_Factory(authCheckInfoSharedStatePublisherProvider, fetchPromotedContentUseCaseProvider, prefetchVideoGameUseCaseProvider, fetchAnimationButtonsUseCaseProvider, disposablesProvider);
  }

  /**
   * Callers must supply the Lazy wrappers themselves; nothing here defers or caches beyond what
   * those wrappers do.
   */
  public static PrefetchContentBinderImpl newInstance(
      AuthCheckInfoSharedStatePublisher authCheckInfoSharedStatePublisher,
      Lazy<FetchPromotedContentUseCase> fetchPromotedContentUseCase,
      Lazy<PrefetchVideoGameUseCase> prefetchVideoGameUseCase,
      Lazy<FetchAnimationButtonsUseCase> fetchAnimationButtonsUseCase,
      SingletonDisposables disposables) {
    return new PrefetchContentBinderImpl(authCheckInfoSharedStatePublisher, fetchPromotedContentUseCase, prefetchVideoGameUseCase, fetchAnimationButtonsUseCase, disposables);
  }
}
