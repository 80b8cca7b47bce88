/*
 * Supplies a NogginPlayAlongsNavigator by passing the stored module and the AppConfiguration
 * provider to the module's provideNogginPlayAlongsNavigator. A null result fails with
 * NullPointerException.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.navigation.NogginPlayAlongsNavigator;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NogginNavigationProviderModule_ProvideNogginPlayAlongsNavigatorFactory implements Factory<NogginPlayAlongsNavigator> {
  private final NogginNavigationProviderModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public NogginNavigationProviderModule_ProvideNogginPlayAlongsNavigatorFactory(
      NogginNavigationProviderModule module,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public NogginPlayAlongsNavigator get() {
    // Unlike the other factories here, get() forwards the provider itself rather than calling its
    // get(). AppConfiguration is therefore not resolved at this point, and the module decides
    // when, or whether, to read it.
    return provideNogginPlayAlongsNavigator(module, appConfigurationProvider);
  }

  public static NogginNavigationProviderModule_ProvideNogginPlayAlongsNavigatorFactory create(
      NogginNavigationProviderModule module,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new NogginNavigationProviderModule_ProvideNogginPlayAlongsNavigatorFactory(module, appConfigurationProvider);
  }

  public static NogginPlayAlongsNavigator provideNogginPlayAlongsNavigator(
      NogginNavigationProviderModule module, Provider<AppConfiguration> appConfigurationProvider) {
    // The null check covers only the returned navigator. The Provider argument is passed through
    // without being checked.
    return Preconditions.checkNotNull(module.provideNogginPlayAlongsNavigator(appConfigurationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
