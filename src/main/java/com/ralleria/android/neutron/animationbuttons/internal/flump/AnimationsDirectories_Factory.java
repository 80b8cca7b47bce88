/*
 * Builds AnimationsDirectories objects from a Context and a FileUtils, each taken from its own
 * Provider; create stores the two providers, get resolves them, and newInstance calls the
 * constructor.
 */
package com.ralleria.android.neutron.animationbuttons.internal.flump;

import android.content.Context;

import com.obvitro.olmec.file.FileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimationsDirectories_Factory implements Factory<AnimationsDirectories> {
  private final Provider<Context> contextProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  public AnimationsDirectories_Factory(Provider<Context> contextProvider,
      Provider<FileUtils> fileUtilsProvider) {
    this.contextProvider = contextProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  /**
   * Resolves both providers on every call and builds a new object, so two calls give two distinct
   * instances; the context is fetched before fileUtils because Java evaluates arguments left to
   * right.
   */
  @Override
  public AnimationsDirectories get() {
    return newInstance(contextProvider.get(), fileUtilsProvider.get());
  }

  public static AnimationsDirectories_Factory create(Provider<Context> contextProvider,
      Provider<FileUtils> fileUtilsProvider) {
    return new AnimationsDirectories_Factory(contextProvider, fileUtilsProvider);
  }

  public static AnimationsDirectories newInstance(Context context, FileUtils fileUtils) {
    return new AnimationsDirectories(context, fileUtils);
  }
}
