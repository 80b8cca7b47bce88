/*
 * Builds a BalaNavigator by giving NogginMainActivityProviderModule the activity and a
 * BalaNavigatorFactory, both read from providers on each get(). The static provideBalaNavigator
 * holds the call to the module. It fails with a NullPointerException if the module returns null,
 * so consumers never receive a null navigator.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity;
import com.ralleria.android.neutron.modulesapi.bala.BalaNavigator;
import com.ralleria.android.neutron.modulesapi.bala.BalaNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NogginMainActivityProviderModule_ProvideBalaNavigatorFactory implements Factory<BalaNavigator> {
  private final NogginMainActivityProviderModule module;

  private final Provider<NogginMainActivity> activityProvider;

  private final Provider<BalaNavigatorFactory> balaNavigatorFactoryProvider;

  public NogginMainActivityProviderModule_ProvideBalaNavigatorFactory(
      NogginMainActivityProviderModule module, Provider<NogginMainActivity> activityProvider,
      Provider<BalaNavigatorFactory> balaNavigatorFactoryProvider) {
    // Construction reads neither provider; the activity is first requested in get().
    this.module = module;
    this.activityProvider = activityProvider;
    this.balaNavigatorFactoryProvider = balaNavigatorFactoryProvider;
  }

  @Override
  public BalaNavigator get() {
    // The activity is resolved before the factory. No result is kept, so each call yields whatever
    // the module returns for the activity instance the provider gives at that moment.
    return provideBalaNavigator(module, activityProvider.get(), balaNavigatorFactoryProvider.get());
  }

  public static NogginMainActivityProviderModule_ProvideBalaNavigatorFactory create(
      NogginMainActivityProviderModule module, Provider<NogginMainActivity> activityProvider,
      Provider<BalaNavigatorFactory> balaNavigatorFactoryProvider) {
    return new NogginMainActivityProviderModule_ProvideBalaNavigatorFactory(module, activityProvider, balaNavigatorFactoryProvider);
  }

  public static BalaNavigator provideBalaNavigator(NogginMainActivityProviderModule instance,
      NogginMainActivity activity, BalaNavigatorFactory factory) {
    return Preconditions.checkNotNull(instance.provideBalaNavigator(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
