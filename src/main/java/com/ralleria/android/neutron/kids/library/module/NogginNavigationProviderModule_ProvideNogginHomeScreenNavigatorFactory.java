/*
 * Supplies the HomeScreenNavigatorFactory by calling the stored module's
 * provideNogginHomeScreenNavigator on every get(), with no other inputs and no caching, and throws
 * NullPointerException if the module returns null.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.home.HomeScreenNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NogginNavigationProviderModule_ProvideNogginHomeScreenNavigatorFactory implements Factory<HomeScreenNavigatorFactory> {
  private final NogginNavigationProviderModule module;

  public NogginNavigationProviderModule_ProvideNogginHomeScreenNavigatorFactory(
      NogginNavigationProviderModule module) {
    this.module = module;
  }

  @Override
  public HomeScreenNavigatorFactory get() {
    return provideNogginHomeScreenNavigator(module);
  }

  public static NogginNavigationProviderModule_ProvideNogginHomeScreenNavigatorFactory create(
      NogginNavigationProviderModule module) {
    return new NogginNavigationProviderModule_ProvideNogginHomeScreenNavigatorFactory(module);
  }

  public static HomeScreenNavigatorFactory provideNogginHomeScreenNavigator(
      NogginNavigationProviderModule module) {
    // The module method takes no arguments, so this factory needs only the module instance. The
    // returned object is the navigator factory itself, not a navigator.
    return Preconditions.checkNotNull(module.provideNogginHomeScreenNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
