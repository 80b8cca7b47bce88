/*
 * Supplies DetailsNavigatorFactory straight from KidsLibraryProviderModule with no inputs. get()
 * and the static provide method both call the module and reject null.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.details.DetailsNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidsLibraryProviderModule_ProvideDetailsNavigatorFactoryFactory implements Factory<DetailsNavigatorFactory> {
  /**
   * Held by reference and asked again on each get(), because this class stores no earlier result.
   */
  private final KidsLibraryProviderModule module;

  public KidsLibraryProviderModule_ProvideDetailsNavigatorFactoryFactory(
      KidsLibraryProviderModule module) {
    this.module = module;
  }

  @Override
  public DetailsNavigatorFactory get() {
    return provideDetailsNavigatorFactory(module);
  }

  public static KidsLibraryProviderModule_ProvideDetailsNavigatorFactoryFactory create(
      KidsLibraryProviderModule module) {
    return new KidsLibraryProviderModule_ProvideDetailsNavigatorFactoryFactory(module);
  }

  public static DetailsNavigatorFactory provideDetailsNavigatorFactory(
      KidsLibraryProviderModule instance) {
    // A null from provideDetailsNavigatorFactory throws a NullPointerException with this text.
    return Preconditions.checkNotNull(instance.provideDetailsNavigatorFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
