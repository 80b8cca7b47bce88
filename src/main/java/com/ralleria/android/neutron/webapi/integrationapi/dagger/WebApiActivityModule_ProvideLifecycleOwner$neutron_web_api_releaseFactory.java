/*
 * Supplies a LifecycleOwner from WebApiActivityModule for Dagger. Each get call takes the
 * FragmentActivity from activityProvider and asks the module's
 * provideLifecycleOwner$neutron_web_api_release method for the owner. The static create and
 * provide methods let callers build the factory or make the module call without an instance of
 * this class.
 */
package com.ralleria.android.neutron.webapi.integrationapi.dagger;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebApiActivityModule_ProvideLifecycleOwner$neutron_web_api_releaseFactory implements Factory<LifecycleOwner> {
  private final WebApiActivityModule module;

  private final Provider<FragmentActivity> activityProvider;

  public WebApiActivityModule_ProvideLifecycleOwner$neutron_web_api_releaseFactory(
      WebApiActivityModule module, Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideLifecycleOwner$neutron_web_api_release(module, activityProvider.get());
  }

  public static WebApiActivityModule_ProvideLifecycleOwner$neutron_web_api_releaseFactory create(
      WebApiActivityModule module, Provider<FragmentActivity> activityProvider) {
    return new WebApiActivityModule_ProvideLifecycleOwner$neutron_web_api_releaseFactory(module, activityProvider);
  }

  public static LifecycleOwner provideLifecycleOwner$neutron_web_api_release(
      WebApiActivityModule instance, FragmentActivity activity) {
    // The result is checked against null before it is returned. A null owner from the module
    // throws a NullPointerException with this message instead of being handed to consumers.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner$neutron_web_api_release(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
