/*
 * Produces the SettingsNavigator for the legal fragment's graph by passing the module, a
 * SettingsNavigatorFactory and the BalaLegalFragment to
 * BalaLegalFragmentModule.provideSettingsNavigator. Instances hold only the module and two
 * providers. get() resolves both providers and hands off to the static provideSettingsNavigator,
 * which is where a null result is caught.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger;

import com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.BalaLegalFragment;
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator;
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the settings navigator of the fragment's activity through BalaLegalFragmentModule. Nothing is cached here, so every get()
 * calls the module method again.
 */
public final class BalaLegalFragmentModule_ProvideSettingsNavigatorFactory implements Factory<SettingsNavigator> {
  private final BalaLegalFragmentModule module;

  /**
   * Read in get(), not in the constructor, so the factory is only obtained when a navigator is
   * requested.
   */
  private final Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;

  private final Provider<BalaLegalFragment> fragmentProvider;

  public BalaLegalFragmentModule_ProvideSettingsNavigatorFactory(BalaLegalFragmentModule module, Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider, Provider<BalaLegalFragment> fragmentProvider) {
    this.module = module;
    this.settingsNavigatorFactoryProvider = settingsNavigatorFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SettingsNavigator get() {
    return provideSettingsNavigator(module, settingsNavigatorFactoryProvider.get(), fragmentProvider.get());
  }

  public static BalaLegalFragmentModule_ProvideSettingsNavigatorFactory create(BalaLegalFragmentModule module, Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider, Provider<BalaLegalFragment> fragmentProvider) {
    // Same as the constructor: the providers are stored, not called.
    return new BalaLegalFragmentModule_ProvideSettingsNavigatorFactory(module, settingsNavigatorFactoryProvider, fragmentProvider);
  }

  /**
   * Static, so a caller already holding all three arguments gets the null-checked navigator
   * without a factory instance.
   */
  public static SettingsNavigator provideSettingsNavigator(BalaLegalFragmentModule instance, SettingsNavigatorFactory settingsNavigatorFactory, BalaLegalFragment fragment) {
    // A null from the module method throws NullPointerException with this message; a non-null
    // navigator is returned as is.
    return Preconditions.checkNotNull(instance.provideSettingsNavigator(settingsNavigatorFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
