/*
 * Adapts BalaActivityProviderModule.provideScreenController$neutron_kids to a Provider. get()
 * fetches the BalaActivity first and the ScreenControllerFactory second, then passes both to the
 * module through the static helper. The helper rejects a null result. The argument order of the
 * helper and the module method must stay the same, because both parameters are passed by position.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger;

import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaActivity;
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.controller.ScreenController;
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.controller.ScreenControllerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the screen controller for the activity's mode through BalaActivityProviderModule. Nothing is cached here, so every get()
 * calls the module method again.
 */
public final class BalaActivityProviderModule_ProvideScreenController$neutron_kidsFactory implements Factory<ScreenController> {
  private final BalaActivityProviderModule module;

  private final Provider<BalaActivity> activityProvider;

  private final Provider<ScreenControllerFactory> factoryProvider;

  public BalaActivityProviderModule_ProvideScreenController$neutron_kidsFactory(BalaActivityProviderModule module, Provider<BalaActivity> activityProvider, Provider<ScreenControllerFactory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ScreenController get() {
    // Both providers are asked on every call, in the order activity then factory. A provider that
    // has side effects sees that order.
    return provideScreenController$neutron_kids(module, activityProvider.get(), factoryProvider.get());
  }

  public static BalaActivityProviderModule_ProvideScreenController$neutron_kidsFactory create(BalaActivityProviderModule module, Provider<BalaActivity> activityProvider, Provider<ScreenControllerFactory> factoryProvider) {
    return new BalaActivityProviderModule_ProvideScreenController$neutron_kidsFactory(module, activityProvider, factoryProvider);
  }

  public static ScreenController provideScreenController$neutron_kids(BalaActivityProviderModule instance, BalaActivity activity, ScreenControllerFactory factory) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideScreenController$neutron_kids(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
