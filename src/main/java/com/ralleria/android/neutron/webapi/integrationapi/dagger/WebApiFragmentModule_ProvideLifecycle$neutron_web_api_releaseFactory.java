/*
 * Supplies an androidx Lifecycle from WebApiFragmentModule for Dagger. get resolves the Fragment
 * through fragmentProvider and passes it to the module's provideLifecycle$neutron_web_api_release
 * method. The single module instance held in this factory serves every call.
 */
package com.ralleria.android.neutron.webapi.integrationapi.dagger;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebApiFragmentModule_ProvideLifecycle$neutron_web_api_releaseFactory implements Factory<Lifecycle> {
  private final WebApiFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public WebApiFragmentModule_ProvideLifecycle$neutron_web_api_releaseFactory(
      WebApiFragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Lifecycle get() {
    return provideLifecycle$neutron_web_api_release(module, fragmentProvider.get());
  }

  public static WebApiFragmentModule_ProvideLifecycle$neutron_web_api_releaseFactory create(
      WebApiFragmentModule module, Provider<Fragment> fragmentProvider) {
    return new WebApiFragmentModule_ProvideLifecycle$neutron_web_api_releaseFactory(module, fragmentProvider);
  }

  public static Lifecycle provideLifecycle$neutron_web_api_release(WebApiFragmentModule instance,
      Fragment fragment) {
    // A null lifecycle from the module is rejected here with a NullPointerException carrying this
    // message, because the binding is not nullable.
    return Preconditions.checkNotNull(instance.provideLifecycle$neutron_web_api_release(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
