/*
 * Supplies an androidx Lifecycle from WebApiActivityModule for Dagger. get resolves the
 * FragmentActivity through its provider and passes it to the module's
 * provideLifecycle$neutron_web_api_release method. The module is held directly, not behind a
 * provider, so every call goes to the same module instance.
 */
package com.ralleria.android.neutron.webapi.integrationapi.dagger;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebApiActivityModule_ProvideLifecycle$neutron_web_api_releaseFactory implements Factory<Lifecycle> {
  private final WebApiActivityModule module;

  private final Provider<FragmentActivity> activityProvider;

  public WebApiActivityModule_ProvideLifecycle$neutron_web_api_releaseFactory(
      WebApiActivityModule module, Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Lifecycle get() {
    return provideLifecycle$neutron_web_api_release(module, activityProvider.get());
  }

  public static WebApiActivityModule_ProvideLifecycle$neutron_web_api_releaseFactory create(
      WebApiActivityModule module, Provider<FragmentActivity> activityProvider) {
    return new WebApiActivityModule_ProvideLifecycle$neutron_web_api_releaseFactory(module, activityProvider);
  }

  public static Lifecycle provideLifecycle$neutron_web_api_release(WebApiActivityModule instance,
      FragmentActivity activity) {
    // The binding is not declared nullable, so a null lifecycle from the module becomes an
    // immediate NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLifecycle$neutron_web_api_release(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
