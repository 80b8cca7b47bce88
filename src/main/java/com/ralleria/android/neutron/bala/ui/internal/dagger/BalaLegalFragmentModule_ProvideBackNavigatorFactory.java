/*
 * Adapts BalaLegalFragmentModule.provideBackNavigator to a Provider. get() fetches a
 * UiBackNavigatorFactory and then the BalaLegalFragment, and the static helper calls the module
 * with both, rejecting a null result. It mirrors the activity-level back-navigator factory but
 * takes the fragment as input. A component can use either create or the static helper.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger;

import com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.BalaLegalFragment;
import com.ralleria.android.neutron.commons.navigation.UiBackNavigator;
import com.ralleria.android.neutron.commons.navigation.UiBackNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the back navigator of the fragment's activity through BalaLegalFragmentModule. Nothing is cached here, so every get()
 * calls the module method again.
 */
public final class BalaLegalFragmentModule_ProvideBackNavigatorFactory implements Factory<UiBackNavigator> {
  private final BalaLegalFragmentModule module;

  private final Provider<UiBackNavigatorFactory> uiBackNavigatorFactoryProvider;

  private final Provider<BalaLegalFragment> fragmentProvider;

  public BalaLegalFragmentModule_ProvideBackNavigatorFactory(BalaLegalFragmentModule module, Provider<UiBackNavigatorFactory> uiBackNavigatorFactoryProvider, Provider<BalaLegalFragment> fragmentProvider) {
    this.module = module;
    this.uiBackNavigatorFactoryProvider = uiBackNavigatorFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UiBackNavigator get() {
    // Both providers are called on every get(), the factory first and the fragment second. A fresh
    // UiBackNavigator is built from whatever they return each time.
    return provideBackNavigator(module, uiBackNavigatorFactoryProvider.get(), fragmentProvider.get());
  }

  public static BalaLegalFragmentModule_ProvideBackNavigatorFactory create(BalaLegalFragmentModule module, Provider<UiBackNavigatorFactory> uiBackNavigatorFactoryProvider, Provider<BalaLegalFragment> fragmentProvider) {
    return new BalaLegalFragmentModule_ProvideBackNavigatorFactory(module, uiBackNavigatorFactoryProvider, fragmentProvider);
  }

  public static UiBackNavigator provideBackNavigator(BalaLegalFragmentModule instance, UiBackNavigatorFactory uiBackNavigatorFactory, BalaLegalFragment fragment) {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(instance.provideBackNavigator(uiBackNavigatorFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
