/*
 * Adapts BalaActivityProviderModule.provideBackNavigator to a Provider. get() fetches a
 * UiBackNavigatorFactory and then the BalaActivity from their providers and hands both to the
 * static helper. The helper calls the module and rejects a null result. The static create and
 * helper methods let a component build this factory, or call the module directly without an
 * instance.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger;

import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaActivity;
import com.ralleria.android.neutron.commons.navigation.UiBackNavigator;
import com.ralleria.android.neutron.commons.navigation.UiBackNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the activity's back navigator through BalaActivityProviderModule. Nothing is cached here, so every get()
 * calls the module method again.
 */
public final class BalaActivityProviderModule_ProvideBackNavigatorFactory implements Factory<UiBackNavigator> {
  private final BalaActivityProviderModule module;

  private final Provider<UiBackNavigatorFactory> uiBackNavigatorFactoryProvider;

  private final Provider<BalaActivity> activityProvider;

  public BalaActivityProviderModule_ProvideBackNavigatorFactory(BalaActivityProviderModule module, Provider<UiBackNavigatorFactory> uiBackNavigatorFactoryProvider, Provider<BalaActivity> activityProvider) {
    this.module = module;
    this.uiBackNavigatorFactoryProvider = uiBackNavigatorFactoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public UiBackNavigator get() {
    // Both providers are asked again on every call, so whether the arguments are shared depends on
    // how those providers were scoped.
    return provideBackNavigator(module, uiBackNavigatorFactoryProvider.get(), activityProvider.get());
  }

  public static BalaActivityProviderModule_ProvideBackNavigatorFactory create(BalaActivityProviderModule module, Provider<UiBackNavigatorFactory> uiBackNavigatorFactoryProvider, Provider<BalaActivity> activityProvider) {
    return new BalaActivityProviderModule_ProvideBackNavigatorFactory(module, uiBackNavigatorFactoryProvider, activityProvider);
  }

  public static UiBackNavigator provideBackNavigator(BalaActivityProviderModule instance, UiBackNavigatorFactory uiBackNavigatorFactory, BalaActivity activity) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null. A bad module method therefore fails at injection time, not later at the point
    // of use.
    return Preconditions.checkNotNull(instance.provideBackNavigator(uiBackNavigatorFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
