/*
 * Dagger factory for the FlumpAnimationBundle binding of FlumpModule. get resolves a Context and a
 * FlumpAnimationCache from their providers and passes them to the static provide method, which
 * calls the module and throws if it returns null.
 */
package com.obvitro.olmec.media.flump;

import android.content.Context;

import com.obvitro.olmec.media.flump.managing.FlumpAnimationBundle;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlumpModule_ProvideFlumpAnimationBundle$neutron_flump_releaseFactory implements Factory<FlumpAnimationBundle> {
  private final FlumpModule module;

  private final Provider<Context> contextProvider;

  /**
   * This is held as a provider rather than an instance, so the cache is obtained only when get
   * runs, not when the factory is built.
   */
  private final Provider<FlumpAnimationCache> flumpAnimationCacheProvider;

  public FlumpModule_ProvideFlumpAnimationBundle$neutron_flump_releaseFactory(FlumpModule module,
      Provider<Context> contextProvider, Provider<FlumpAnimationCache> flumpAnimationCacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.flumpAnimationCacheProvider = flumpAnimationCacheProvider;
  }

  @Override
  public FlumpAnimationBundle get() {
    // Dependencies are fetched in argument order, context first, on every call, and nothing is
    // stored between calls.
    return provideFlumpAnimationBundle$neutron_flump_release(module, contextProvider.get(), flumpAnimationCacheProvider.get());
  }

  public static FlumpModule_ProvideFlumpAnimationBundle$neutron_flump_releaseFactory create(FlumpModule module,
      Provider<Context> contextProvider, Provider<FlumpAnimationCache> flumpAnimationCacheProvider) {
    return new FlumpModule_ProvideFlumpAnimationBundle$neutron_flump_releaseFactory(module, contextProvider, flumpAnimationCacheProvider);
  }

  public static FlumpAnimationBundle provideFlumpAnimationBundle$neutron_flump_release(
      FlumpModule instance, Context context, FlumpAnimationCache flumpAnimationCache) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFlumpAnimationBundle$neutron_flump_release(context, flumpAnimationCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
