/*
 * Supplies an ErrorDrawableCreator by calling the module's no-argument
 * provideErrorDrawableCreator. The module is the factory's only state, so get() needs no other
 * lookup.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.domain.ui.grownups.ErrorDrawableCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidsLibraryProviderModule_ProvideErrorDrawableCreatorFactory implements Factory<ErrorDrawableCreator> {
  private final KidsLibraryProviderModule module;

  public KidsLibraryProviderModule_ProvideErrorDrawableCreatorFactory(
      KidsLibraryProviderModule module) {
    this.module = module;
  }

  /**
   * Calls the static helper, so each call asks the module again and nothing is kept between calls.
   */
  @Override
  public ErrorDrawableCreator get() {
    return provideErrorDrawableCreator(module);
  }

  public static KidsLibraryProviderModule_ProvideErrorDrawableCreatorFactory create(
      KidsLibraryProviderModule module) {
    return new KidsLibraryProviderModule_ProvideErrorDrawableCreatorFactory(module);
  }

  public static ErrorDrawableCreator provideErrorDrawableCreator(
      KidsLibraryProviderModule instance) {
    // Turns a null result into a NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.provideErrorDrawableCreator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
