/*
 * Produces the FragmentManager for injection by asking
 * WebApiInternalProviderModule.provideFragmentManager to derive it from a FragmentActivity
 * obtained through a Provider. A null result fails at once with a NullPointerException instead of
 * surfacing later at the point of use.
 */
package com.ralleria.android.neutron.webapi.internal.dagger;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebApiInternalProviderModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final WebApiInternalProviderModule module;

  /**
   * Read on each get(), so the manager always comes from whatever activity the Provider returns at
   * that moment.
   */
  private final Provider<FragmentActivity> activityProvider;

  public WebApiInternalProviderModule_ProvideFragmentManagerFactory(
      WebApiInternalProviderModule module, Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module, activityProvider.get());
  }

  public static WebApiInternalProviderModule_ProvideFragmentManagerFactory create(
      WebApiInternalProviderModule module, Provider<FragmentActivity> activityProvider) {
    return new WebApiInternalProviderModule_ProvideFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager provideFragmentManager(WebApiInternalProviderModule instance,
      FragmentActivity activity) {
    // The static form runs the same null check for callers that already have an activity and a
    // module.
    return Preconditions.checkNotNull(instance.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
