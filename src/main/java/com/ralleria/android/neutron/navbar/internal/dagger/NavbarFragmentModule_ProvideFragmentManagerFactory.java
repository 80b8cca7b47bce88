/*
 * Supplies the FragmentManager that NavbarFragmentModule derives from a NavbarFragment, fetching
 * the fragment from its provider on every get call.
 */
package com.ralleria.android.neutron.navbar.internal.dagger;

import androidx.fragment.app.FragmentManager;

import com.ralleria.android.neutron.navbar.NavbarFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavbarFragmentModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final NavbarFragmentModule module;

  private final Provider<NavbarFragment> fragmentProvider;

  public NavbarFragmentModule_ProvideFragmentManagerFactory(NavbarFragmentModule module,
      Provider<NavbarFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentManager get() {
    // The fragment is resolved at call time, so the manager belongs to whichever NavbarFragment
    // the provider yields at that moment.
    return provideFragmentManager(module, fragmentProvider.get());
  }

  public static NavbarFragmentModule_ProvideFragmentManagerFactory create(NavbarFragmentModule module,
      Provider<NavbarFragment> fragmentProvider) {
    return new NavbarFragmentModule_ProvideFragmentManagerFactory(module, fragmentProvider);
  }

  public static FragmentManager provideFragmentManager(NavbarFragmentModule instance,
      NavbarFragment fragment) {
    // A null result from the module is rejected with a NullPointerException carrying this message,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideFragmentManager(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
