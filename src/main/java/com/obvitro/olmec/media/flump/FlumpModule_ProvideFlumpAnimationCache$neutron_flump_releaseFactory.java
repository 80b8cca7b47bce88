/*
 * Dagger factory for the FlumpAnimationCache binding of FlumpModule. get resolves a Context, a
 * FileUtils and a FileCache from their providers and passes all three to the static provide
 * method, which calls the module and throws if it returns null.
 */
package com.obvitro.olmec.media.flump;

import android.content.Context;

import com.obvitro.olmec.file.FileCache;
import com.obvitro.olmec.file.FileUtils;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlumpModule_ProvideFlumpAnimationCache$neutron_flump_releaseFactory implements Factory<FlumpAnimationCache> {
  private final FlumpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  /**
   * This is held as a provider, so no FileCache is requested until get runs.
   */
  private final Provider<FileCache> fileCacheProvider;

  public FlumpModule_ProvideFlumpAnimationCache$neutron_flump_releaseFactory(FlumpModule module,
      Provider<Context> contextProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<FileCache> fileCacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.fileCacheProvider = fileCacheProvider;
  }

  @Override
  public FlumpAnimationCache get() {
    // Providers are asked in argument order (context, then fileUtils, then fileCache) each time
    // get runs, and no result is kept between calls.
    return provideFlumpAnimationCache$neutron_flump_release(module, contextProvider.get(), fileUtilsProvider.get(), fileCacheProvider.get());
  }

  public static FlumpModule_ProvideFlumpAnimationCache$neutron_flump_releaseFactory create(
      FlumpModule module, Provider<Context> contextProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<FileCache> fileCacheProvider) {
    return new FlumpModule_ProvideFlumpAnimationCache$neutron_flump_releaseFactory(module, contextProvider, fileUtilsProvider, fileCacheProvider);
  }

  public static FlumpAnimationCache provideFlumpAnimationCache$neutron_flump_release(
      FlumpModule instance, Context context, FileUtils fileUtils, FileCache fileCache) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFlumpAnimationCache$neutron_flump_release(context, fileUtils, fileCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
