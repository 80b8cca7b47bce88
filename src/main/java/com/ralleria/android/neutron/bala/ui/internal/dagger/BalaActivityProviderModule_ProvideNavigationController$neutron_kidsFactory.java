/*
 * Adapts BalaActivityProviderModule.provideNavigationController$neutron_kids to a Provider. get()
 * fetches the BalaActivity and the static helper calls the module with it, failing on a null
 * result. The module method name, suffix included, must match exactly, since the helper calls it
 * by that name.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger;

import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaActivity;
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaNavigationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the controller that closes the activity once the terms are accepted through BalaActivityProviderModule. Nothing is cached here, so every get()
 * calls the module method again.
 */
public final class BalaActivityProviderModule_ProvideNavigationController$neutron_kidsFactory implements Factory<BalaNavigationController> {
  private final BalaActivityProviderModule module;

  private final Provider<BalaActivity> activityProvider;

  public BalaActivityProviderModule_ProvideNavigationController$neutron_kidsFactory(BalaActivityProviderModule module, Provider<BalaActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BalaNavigationController get() {
    // The activity provider is called on every get(), so each controller is built for whichever
    // activity that provider returns at that moment.
    return provideNavigationController$neutron_kids(module, activityProvider.get());
  }

  public static BalaActivityProviderModule_ProvideNavigationController$neutron_kidsFactory create(BalaActivityProviderModule module, Provider<BalaActivity> activityProvider) {
    return new BalaActivityProviderModule_ProvideNavigationController$neutron_kidsFactory(module, activityProvider);
  }

  public static BalaNavigationController provideNavigationController$neutron_kids(BalaActivityProviderModule instance, BalaActivity activity) {
    // Throws NullPointerException with this message when the module yields no controller.
    return Preconditions.checkNotNull(instance.provideNavigationController$neutron_kids(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
