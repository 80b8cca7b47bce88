/*
 * Produces the AccountFragmentNavigator by delegating to
 * AccountActivityProviderModule.provideAccountFragmentNavigator with a FragmentManager and a
 * DeviceListFragmentFactory taken from providers. The module instance is held directly rather than
 * behind a provider, so every get() calls the same module object. The two providers, by contrast,
 * are read again on each call. The module's result passes through a null check before it is
 * returned.
 */
package com.ralleria.android.neutron.account.internal.dagger;

import androidx.fragment.app.FragmentManager;

import com.ralleria.android.neutron.account.internal.AccountFragmentNavigator;
import com.ralleria.android.neutron.modulesapi.deviceconcurrency.DeviceListFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountActivityProviderModule_ProvideAccountFragmentNavigatorFactory implements Factory<AccountFragmentNavigator> {
  private final AccountActivityProviderModule module;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<DeviceListFragmentFactory> deviceListFragmentFactoryProvider;

  public AccountActivityProviderModule_ProvideAccountFragmentNavigatorFactory(
      AccountActivityProviderModule module, Provider<FragmentManager> fragmentManagerProvider,
      Provider<DeviceListFragmentFactory> deviceListFragmentFactoryProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.deviceListFragmentFactoryProvider = deviceListFragmentFactoryProvider;
  }

  @Override
  public AccountFragmentNavigator get() {
    // Both providers are read before the module method runs, so a failure in either surfaces
    // before the module is called.
    return provideAccountFragmentNavigator(module, fragmentManagerProvider.get(), deviceListFragmentFactoryProvider.get());
  }

  public static AccountActivityProviderModule_ProvideAccountFragmentNavigatorFactory create(
      AccountActivityProviderModule module, Provider<FragmentManager> fragmentManagerProvider,
      Provider<DeviceListFragmentFactory> deviceListFragmentFactoryProvider) {
    return new AccountActivityProviderModule_ProvideAccountFragmentNavigatorFactory(module, fragmentManagerProvider, deviceListFragmentFactoryProvider);
  }

  public static AccountFragmentNavigator provideAccountFragmentNavigator(
      AccountActivityProviderModule instance, FragmentManager fragmentManager,
      DeviceListFragmentFactory deviceListFragmentFactory) {
    // Preconditions.checkNotNull throws a NullPointerException with the given message if the
    // module method returns null, so callers never receive a null navigator from here.
    return Preconditions.checkNotNull(instance.provideAccountFragmentNavigator(fragmentManager, deviceListFragmentFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
