/*
 * Adapts BalaLegalFragmentModule.provideBalaNavigator$neutron_kids to a Provider. get() fetches
 * the BalaLegalFragment and an ActivityExtrasProvider, and the static helper hands both to the
 * module, failing on null. The create and helper methods let a component either hold this factory
 * or call the module directly.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger;

import com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.BalaLegalFragment;
import com.ralleria.android.neutron.modulesapi.bala.BalaNavigator;
import com.ralleria.android.neutron.modulesapi.common.ActivityExtrasProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the full-screen navigator of the fragment's activity through BalaLegalFragmentModule. Nothing is cached here, so every get()
 * calls the module method again.
 */
public final class BalaLegalFragmentModule_ProvideBalaNavigator$neutron_kidsFactory implements Factory<BalaNavigator> {
  private final BalaLegalFragmentModule module;

  private final Provider<BalaLegalFragment> fragmentProvider;

  /**
   * The doubled name is a Provider of ActivityExtrasProvider, and it is asked again on every
   * get().
   */
  private final Provider<ActivityExtrasProvider> activityExtrasProviderProvider;

  public BalaLegalFragmentModule_ProvideBalaNavigator$neutron_kidsFactory(BalaLegalFragmentModule module, Provider<BalaLegalFragment> fragmentProvider, Provider<ActivityExtrasProvider> activityExtrasProviderProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.activityExtrasProviderProvider = activityExtrasProviderProvider;
  }

  @Override
  public BalaNavigator get() {
    // The fragment is fetched before the extras provider on each call, and both values go straight
    // to the module without being stored.
    return provideBalaNavigator$neutron_kids(module, fragmentProvider.get(), activityExtrasProviderProvider.get());
  }

  public static BalaLegalFragmentModule_ProvideBalaNavigator$neutron_kidsFactory create(BalaLegalFragmentModule module, Provider<BalaLegalFragment> fragmentProvider, Provider<ActivityExtrasProvider> activityExtrasProviderProvider) {
    return new BalaLegalFragmentModule_ProvideBalaNavigator$neutron_kidsFactory(module, fragmentProvider, activityExtrasProviderProvider);
  }

  public static BalaNavigator provideBalaNavigator$neutron_kids(BalaLegalFragmentModule instance, BalaLegalFragment fragment, ActivityExtrasProvider activityExtrasProvider) {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(instance.provideBalaNavigator$neutron_kids(fragment, activityExtrasProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
