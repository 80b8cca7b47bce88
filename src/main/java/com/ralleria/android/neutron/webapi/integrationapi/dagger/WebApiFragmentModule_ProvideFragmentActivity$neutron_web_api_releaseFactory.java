/*
 * Supplies a FragmentActivity for Dagger by asking WebApiFragmentModule to derive it from a
 * Fragment. This lets a fragment-based graph hand an activity to anything that depends on one. get
 * resolves the Fragment through fragmentProvider on every call and passes it to the module.
 */
package com.ralleria.android.neutron.webapi.integrationapi.dagger;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebApiFragmentModule_ProvideFragmentActivity$neutron_web_api_releaseFactory implements Factory<FragmentActivity> {
  private final WebApiFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public WebApiFragmentModule_ProvideFragmentActivity$neutron_web_api_releaseFactory(
      WebApiFragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    return provideFragmentActivity$neutron_web_api_release(module, fragmentProvider.get());
  }

  public static WebApiFragmentModule_ProvideFragmentActivity$neutron_web_api_releaseFactory create(
      WebApiFragmentModule module, Provider<Fragment> fragmentProvider) {
    return new WebApiFragmentModule_ProvideFragmentActivity$neutron_web_api_releaseFactory(module, fragmentProvider);
  }

  public static FragmentActivity provideFragmentActivity$neutron_web_api_release(
      WebApiFragmentModule instance, Fragment fragment) {
    // If the module returns null, a NullPointerException with this message is thrown here instead
    // of a null activity reaching its users.
    return Preconditions.checkNotNull(instance.provideFragmentActivity$neutron_web_api_release(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
