/*
 * Adapts BalaFrameFragmentModule.provideBalaNavigator$neutron_kids to a Provider. get() fetches
 * the BalaFrameFragment and the static helper asks the module for a BalaNavigator built from it,
 * failing on null.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger;

import com.ralleria.android.neutron.bala.ui.internal.BalaFrameFragment;
import com.ralleria.android.neutron.modulesapi.bala.BalaNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the dialog navigator of the panel's host through BalaFrameFragmentModule. Nothing is cached here, so every get()
 * calls the module method again.
 */
public final class BalaFrameFragmentModule_ProvideBalaNavigator$neutron_kidsFactory implements Factory<BalaNavigator> {
  private final BalaFrameFragmentModule module;

  private final Provider<BalaFrameFragment> fragmentProvider;

  public BalaFrameFragmentModule_ProvideBalaNavigator$neutron_kidsFactory(BalaFrameFragmentModule module, Provider<BalaFrameFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BalaNavigator get() {
    // The fragment provider is queried on every call, so the navigator comes from whichever
    // fragment instance that provider returns.
    return provideBalaNavigator$neutron_kids(module, fragmentProvider.get());
  }

  public static BalaFrameFragmentModule_ProvideBalaNavigator$neutron_kidsFactory create(BalaFrameFragmentModule module, Provider<BalaFrameFragment> fragmentProvider) {
    return new BalaFrameFragmentModule_ProvideBalaNavigator$neutron_kidsFactory(module, fragmentProvider);
  }

  public static BalaNavigator provideBalaNavigator$neutron_kids(BalaFrameFragmentModule instance, BalaFrameFragment fragment) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideBalaNavigator$neutron_kids(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
