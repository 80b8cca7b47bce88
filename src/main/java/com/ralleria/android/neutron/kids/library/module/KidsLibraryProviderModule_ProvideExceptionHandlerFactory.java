/*
 * Exposes the result of the module's provideExceptionHandler as the BaseExceptionHandler binding,
 * with the module as the only input.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.sybenia.android.neutron.modulesapi.exceptions.BaseExceptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidsLibraryProviderModule_ProvideExceptionHandlerFactory implements Factory<BaseExceptionHandler> {
  private final KidsLibraryProviderModule module;

  public KidsLibraryProviderModule_ProvideExceptionHandlerFactory(
      KidsLibraryProviderModule module) {
    this.module = module;
  }

  /**
   * There is no caching, so each call runs the module method again.
   */
  @Override
  public BaseExceptionHandler get() {
    return provideExceptionHandler(module);
  }

  public static KidsLibraryProviderModule_ProvideExceptionHandlerFactory create(
      KidsLibraryProviderModule module) {
    return new KidsLibraryProviderModule_ProvideExceptionHandlerFactory(module);
  }

  public static BaseExceptionHandler provideExceptionHandler(KidsLibraryProviderModule instance) {
    // A null handler is rejected with a NullPointerException rather than returned.
    return Preconditions.checkNotNull(instance.provideExceptionHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
