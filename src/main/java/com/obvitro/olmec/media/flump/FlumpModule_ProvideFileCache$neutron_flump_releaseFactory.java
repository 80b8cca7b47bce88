/*
 * Dagger factory for the FileCache binding of FlumpModule. get resolves a Context and a FileUtils
 * from their providers and hands them, with the module, to the static provide method, which calls
 * the module and rejects a null result.
 */
package com.obvitro.olmec.media.flump;

import android.content.Context;

import com.obvitro.olmec.file.FileCache;
import com.obvitro.olmec.file.FileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlumpModule_ProvideFileCache$neutron_flump_releaseFactory implements Factory<FileCache> {
  private final FlumpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  public FlumpModule_ProvideFileCache$neutron_flump_releaseFactory(FlumpModule module,
      Provider<Context> contextProvider, Provider<FileUtils> fileUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public FileCache get() {
    // The factory holds no instance of its own, so each get asks both providers again and calls
    // the module anew.
    return provideFileCache$neutron_flump_release(module, contextProvider.get(), fileUtilsProvider.get());
  }

  public static FlumpModule_ProvideFileCache$neutron_flump_releaseFactory create(FlumpModule module,
      Provider<Context> contextProvider, Provider<FileUtils> fileUtilsProvider) {
    return new FlumpModule_ProvideFileCache$neutron_flump_releaseFactory(module, contextProvider, fileUtilsProvider);
  }

  public static FileCache provideFileCache$neutron_flump_release(FlumpModule instance, Context context,
      FileUtils fileUtils) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // method returns null.
    return Preconditions.checkNotNull(instance.provideFileCache$neutron_flump_release(context, fileUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
