/*
 * Exposes PrivacyMenuFragmentProviderModule.provideFragmentManager to Dagger as a
 * Factory<FragmentManager>. The module instance is kept because the provider method is an instance
 * method. The fragment is taken from a provider on every get(), so the FragmentManager comes from
 * whatever Fragment that binding yields at the time of the call.
 */
package com.ralleria.android.neutron.privacy.internal.dagger;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyMenuFragmentProviderModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final PrivacyMenuFragmentProviderModule module;

  private final Provider<Fragment> fragmentProvider;

  public PrivacyMenuFragmentProviderModule_ProvideFragmentManagerFactory(
      PrivacyMenuFragmentProviderModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module, fragmentProvider.get());
  }

  public static PrivacyMenuFragmentProviderModule_ProvideFragmentManagerFactory create(
      PrivacyMenuFragmentProviderModule module, Provider<Fragment> fragmentProvider) {
    return new PrivacyMenuFragmentProviderModule_ProvideFragmentManagerFactory(module, fragmentProvider);
  }

  public static FragmentManager provideFragmentManager(PrivacyMenuFragmentProviderModule instance,
      Fragment fragment) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of letting null into the graph.
    return Preconditions.checkNotNull(instance.provideFragmentManager(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
