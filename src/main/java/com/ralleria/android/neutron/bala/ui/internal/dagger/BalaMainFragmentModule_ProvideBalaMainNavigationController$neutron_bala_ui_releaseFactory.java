/*
 * Builds a BalaMainNavigationController for dependency injection. It resolves a BalaMainFragment
 * and a BalaFragmentNavigator from their providers and passes both to the module's provide method.
 * The get method resolves the providers each time it is called. The static provide method takes
 * ready instances instead, and get delegates to it, so both paths end in the same null check.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger;

import com.ralleria.android.neutron.bala.ui.internal.BalaFragmentNavigator;
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.main.BalaMainFragment;
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.main.BalaMainNavigationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BalaMainFragmentModule_ProvideBalaMainNavigationController$neutron_bala_ui_releaseFactory implements Factory<BalaMainNavigationController> {
  private final BalaMainFragmentModule module;

  private final Provider<BalaMainFragment> fragmentProvider;

  private final Provider<BalaFragmentNavigator> balaFragmentNavigatorProvider;

  public BalaMainFragmentModule_ProvideBalaMainNavigationController$neutron_bala_ui_releaseFactory(
      BalaMainFragmentModule module, Provider<BalaMainFragment> fragmentProvider,
      Provider<BalaFragmentNavigator> balaFragmentNavigatorProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.balaFragmentNavigatorProvider = balaFragmentNavigatorProvider;
  }

  @Override
  public BalaMainNavigationController get() {
    // The providers are queried here on every call rather than in the constructor. The fragment
    // and navigator are looked up only when a controller is actually requested.
    return provideBalaMainNavigationController$neutron_bala_ui_release(module, fragmentProvider.get(), balaFragmentNavigatorProvider.get());
  }

  public static BalaMainFragmentModule_ProvideBalaMainNavigationController$neutron_bala_ui_releaseFactory create(
      BalaMainFragmentModule module, Provider<BalaMainFragment> fragmentProvider,
      Provider<BalaFragmentNavigator> balaFragmentNavigatorProvider) {
    return new BalaMainFragmentModule_ProvideBalaMainNavigationController$neutron_bala_ui_releaseFactory(module, fragmentProvider, balaFragmentNavigatorProvider);
  }

  public static BalaMainNavigationController provideBalaMainNavigationController$neutron_bala_ui_release(
      BalaMainFragmentModule instance, BalaMainFragment fragment,
      BalaFragmentNavigator balaFragmentNavigator) {
    // Because the binding is not marked @Nullable, a null from the module method becomes a
    // NullPointerException with this message. Callers therefore never receive null from this
    // factory.
    return Preconditions.checkNotNull(instance.provideBalaMainNavigationController$neutron_bala_ui_release(fragment, balaFragmentNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
