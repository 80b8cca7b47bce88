/*
 * Adapts BalaActivityProviderModule.provideBalaFragmentNavigator to a Provider. get() takes a
 * FragmentManager from its provider and passes it through the static helper. The helper calls the
 * module and rejects a null navigator.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger;

import androidx.fragment.app.FragmentManager;
import com.ralleria.android.neutron.bala.ui.internal.BalaFragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the navigator over the activity's FragmentManager through BalaActivityProviderModule. Nothing is cached here, so every get()
 * calls the module method again.
 */
public final class BalaActivityProviderModule_ProvideBalaFragmentNavigatorFactory implements Factory<BalaFragmentNavigator> {
  private final BalaActivityProviderModule module;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public BalaActivityProviderModule_ProvideBalaFragmentNavigatorFactory(BalaActivityProviderModule module, Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public BalaFragmentNavigator get() {
    // The FragmentManager provider is called on every get(), so this navigator is only as shared
    // as that provider makes it.
    return provideBalaFragmentNavigator(module, fragmentManagerProvider.get());
  }

  public static BalaActivityProviderModule_ProvideBalaFragmentNavigatorFactory create(BalaActivityProviderModule module, Provider<FragmentManager> fragmentManagerProvider) {
    return new BalaActivityProviderModule_ProvideBalaFragmentNavigatorFactory(module, fragmentManagerProvider);
  }

  public static BalaFragmentNavigator provideBalaFragmentNavigator(BalaActivityProviderModule instance, FragmentManager fragmentManager) {
    // Throws NullPointerException with the given message if the module yields null.
    return Preconditions.checkNotNull(instance.provideBalaFragmentNavigator(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
