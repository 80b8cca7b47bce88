/*
 * Supplies ScreenControllerFactory instances for dependency injection. It resolves a
 * BalaFragmentNavigator and a UiBackNavigator from their providers and passes them to the
 * ScreenControllerFactory constructor.
 */
package com.ralleria.android.neutron.bala.ui.internal.fullscreen.controller;

import com.ralleria.android.neutron.bala.ui.internal.BalaFragmentNavigator;
import com.ralleria.android.neutron.commons.navigation.UiBackNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenControllerFactory_Factory implements Factory<ScreenControllerFactory> {
  private final Provider<BalaFragmentNavigator> balaFragmentNavigatorProvider;

  private final Provider<UiBackNavigator> uiBackNavigatorProvider;

  public ScreenControllerFactory_Factory(
      Provider<BalaFragmentNavigator> balaFragmentNavigatorProvider,
      Provider<UiBackNavigator> uiBackNavigatorProvider) {
    this.balaFragmentNavigatorProvider = balaFragmentNavigatorProvider;
    this.uiBackNavigatorProvider = uiBackNavigatorProvider;
  }

  @Override
  public ScreenControllerFactory get() {
    // Builds a new ScreenControllerFactory on every call and asks both providers again each time.
    // This class keeps no reference to earlier results.
    return newInstance(balaFragmentNavigatorProvider.get(), uiBackNavigatorProvider.get());
  }

  public static ScreenControllerFactory_Factory create(
      Provider<BalaFragmentNavigator> balaFragmentNavigatorProvider,
      Provider<UiBackNavigator> uiBackNavigatorProvider) {
    return new ScreenControllerFactory_Factory(balaFragmentNavigatorProvider, uiBackNavigatorProvider);
  }

  /**
   * Takes ready values instead of providers and passes them to the constructor unchanged, in the
   * same order. get delegates here after resolving its providers.
   */
  public static ScreenControllerFactory newInstance(BalaFragmentNavigator balaFragmentNavigator,
      UiBackNavigator uiBackNavigator) {
    return new ScreenControllerFactory(balaFragmentNavigator, uiBackNavigator);
  }
}
