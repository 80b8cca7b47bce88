/*
 * Supplies a GrownupsNavigator. get() obtains a GrownupsNavigatorFactory from its provider and
 * passes it, with the stored NogginWebModule, to provideGrownupsNavigator, which calls the module
 * and throws NullPointerException if it returns null.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.grownups.GrownupsNavigator;
import com.ralleria.android.neutron.modulesapi.grownups.GrownupsNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NogginWebModule_ProvideGrownupsNavigatorFactory implements Factory<GrownupsNavigator> {
  private final NogginWebModule module;

  /**
   * This provider gives only the navigator factory; the module turns it into the navigator, so
   * this class never sees how the navigator is made.
   */
  private final Provider<GrownupsNavigatorFactory> grownupsNavigatorFactoryProvider;

  public NogginWebModule_ProvideGrownupsNavigatorFactory(NogginWebModule module,
      Provider<GrownupsNavigatorFactory> grownupsNavigatorFactoryProvider) {
    this.module = module;
    this.grownupsNavigatorFactoryProvider = grownupsNavigatorFactoryProvider;
  }

  @Override
  public GrownupsNavigator get() {
    // The factory is resolved on each call with no caching here, so every get() reaches the module
    // again.
    return provideGrownupsNavigator(module, grownupsNavigatorFactoryProvider.get());
  }

  public static NogginWebModule_ProvideGrownupsNavigatorFactory create(NogginWebModule module,
      Provider<GrownupsNavigatorFactory> grownupsNavigatorFactoryProvider) {
    return new NogginWebModule_ProvideGrownupsNavigatorFactory(module, grownupsNavigatorFactoryProvider);
  }

  public static GrownupsNavigator provideGrownupsNavigator(NogginWebModule module,
      GrownupsNavigatorFactory grownupsNavigatorFactory) {
    return Preconditions.checkNotNull(module.provideGrownupsNavigator(grownupsNavigatorFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
