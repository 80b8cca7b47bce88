/*
 * Supplies a LifecycleOwner from WebApiFragmentModule for Dagger. Each get call fetches the
 * Fragment from fragmentProvider and asks the module's
 * provideLifecycleOwner$neutron_web_api_release method for the owner. The static helpers build the
 * factory or make the module call without an instance of this class.
 */
package com.ralleria.android.neutron.webapi.integrationapi.dagger;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebApiFragmentModule_ProvideLifecycleOwner$neutron_web_api_releaseFactory implements Factory<LifecycleOwner> {
  private final WebApiFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public WebApiFragmentModule_ProvideLifecycleOwner$neutron_web_api_releaseFactory(
      WebApiFragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideLifecycleOwner$neutron_web_api_release(module, fragmentProvider.get());
  }

  public static WebApiFragmentModule_ProvideLifecycleOwner$neutron_web_api_releaseFactory create(
      WebApiFragmentModule module, Provider<Fragment> fragmentProvider) {
    return new WebApiFragmentModule_ProvideLifecycleOwner$neutron_web_api_releaseFactory(module, fragmentProvider);
  }

  public static LifecycleOwner provideLifecycleOwner$neutron_web_api_release(
      WebApiFragmentModule instance, Fragment fragment) {
    // The returned owner is null checked, so a null from the module fails here with a
    // NullPointerException and this message rather than later in the code that observes the
    // lifecycle.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner$neutron_web_api_release(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
