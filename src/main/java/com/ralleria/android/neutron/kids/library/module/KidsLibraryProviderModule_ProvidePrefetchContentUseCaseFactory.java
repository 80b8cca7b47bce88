/*
 * Provides the PrefetchContentUseCase binding by combining a PrefetchOfflineContentUseCase and a
 * CachePolicyUseCase through the module's providePrefetchContentUseCase. get() resolves both
 * providers and passes the results, in that order, to the static helper. The helper calls the
 * module and checks the result for null, so consumers receive only a non-null
 * PrefetchContentUseCase.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.sybenia.android.neutron.legal.usecase.CachePolicyUseCase;
import com.ralleria.android.neutron.kids.library.internal.app.init.PrefetchOfflineContentUseCase;
import com.ralleria.android.neutron.modulesapi.core.splash.init.PrefetchContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvidePrefetchContentUseCaseFactory implements Factory<PrefetchContentUseCase> {
  private final KidsLibraryProviderModule module;

  /**
   * Resolved on every get(), before cachePolicyUseCaseProvider.
   */
  private final Provider<PrefetchOfflineContentUseCase> prefetchOfflineContentUseCaseProvider;

  private final Provider<CachePolicyUseCase> cachePolicyUseCaseProvider;

  public KidsLibraryProviderModule_ProvidePrefetchContentUseCaseFactory(
      KidsLibraryProviderModule module,
      Provider<PrefetchOfflineContentUseCase> prefetchOfflineContentUseCaseProvider,
      Provider<CachePolicyUseCase> cachePolicyUseCaseProvider) {
    this.module = module;
    this.prefetchOfflineContentUseCaseProvider = prefetchOfflineContentUseCaseProvider;
    this.cachePolicyUseCaseProvider = cachePolicyUseCaseProvider;
  }

  /**
   * Java evaluates arguments from left to right, so the offline-content use case is obtained
   * before the cache-policy one. If the first provider throws, the second is never asked.
   */
  @Override
  public PrefetchContentUseCase get() {
    return providePrefetchContentUseCase(module, prefetchOfflineContentUseCaseProvider.get(), cachePolicyUseCaseProvider.get());
  }

  public static KidsLibraryProviderModule_ProvidePrefetchContentUseCaseFactory create(
      KidsLibraryProviderModule module,
      Provider<PrefetchOfflineContentUseCase> prefetchOfflineContentUseCaseProvider,
      Provider<CachePolicyUseCase> cachePolicyUseCaseProvider) {
    return new KidsLibraryProviderModule_ProvidePrefetchContentUseCaseFactory(module, prefetchOfflineContentUseCaseProvider, cachePolicyUseCaseProvider);
  }

  public static PrefetchContentUseCase providePrefetchContentUseCase(
      KidsLibraryProviderModule instance,
      PrefetchOfflineContentUseCase prefetchOfflineContentUseCase,
      CachePolicyUseCase cachePolicyUseCase) {
    // A null result throws a NullPointerException with this message, so consumers never get null.
    return Preconditions.checkNotNull(instance.providePrefetchContentUseCase(prefetchOfflineContentUseCase, cachePolicyUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
