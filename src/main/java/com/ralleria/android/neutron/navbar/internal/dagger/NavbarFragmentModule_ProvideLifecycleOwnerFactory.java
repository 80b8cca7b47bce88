/*
 * Supplies a LifecycleOwner by handing the NavbarFragment from its provider to
 * NavbarFragmentModule.provideLifecycleOwner on every get call.
 */
package com.ralleria.android.neutron.navbar.internal.dagger;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.navbar.NavbarFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavbarFragmentModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final NavbarFragmentModule module;

  private final Provider<NavbarFragment> fragmentProvider;

  public NavbarFragmentModule_ProvideLifecycleOwnerFactory(NavbarFragmentModule module,
      Provider<NavbarFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleOwner get() {
    // Nothing is cached here, so every call fetches the fragment again and asks the module again.
    return provideLifecycleOwner(module, fragmentProvider.get());
  }

  public static NavbarFragmentModule_ProvideLifecycleOwnerFactory create(NavbarFragmentModule module,
      Provider<NavbarFragment> fragmentProvider) {
    return new NavbarFragmentModule_ProvideLifecycleOwnerFactory(module, fragmentProvider);
  }

  public static LifecycleOwner provideLifecycleOwner(NavbarFragmentModule instance,
      NavbarFragment fragment) {
    // If the module returns null, this throws a NullPointerException with this message rather than
    // passing null on to the caller.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
