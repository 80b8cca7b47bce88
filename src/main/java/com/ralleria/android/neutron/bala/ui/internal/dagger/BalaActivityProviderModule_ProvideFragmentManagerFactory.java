/*
 * Adapts BalaActivityProviderModule.provideFragmentManager to a Provider. get() takes the
 * BalaActivity from its provider and the static helper asks the module for a FragmentManager. The
 * BalaFragmentNavigator factory consumes this through its own provider.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger;

import androidx.fragment.app.FragmentManager;
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the activity's FragmentManager through BalaActivityProviderModule. Nothing is cached here, so every get()
 * calls the module method again.
 */
public final class BalaActivityProviderModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final BalaActivityProviderModule module;

  private final Provider<BalaActivity> activityProvider;

  public BalaActivityProviderModule_ProvideFragmentManagerFactory(BalaActivityProviderModule module, Provider<BalaActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // The activity provider is queried on every call, so the activity instance decides which
    // FragmentManager comes back.
    return provideFragmentManager(module, activityProvider.get());
  }

  public static BalaActivityProviderModule_ProvideFragmentManagerFactory create(BalaActivityProviderModule module, Provider<BalaActivity> activityProvider) {
    return new BalaActivityProviderModule_ProvideFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager provideFragmentManager(BalaActivityProviderModule instance, BalaActivity activity) {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(instance.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
