/*
 * Supplies a HelpshiftNavigator by passing the FragmentActivity and a HelpshiftNavigatorFactory,
 * each taken from its own provider, to the module's provideHelpshiftNavigator. A null result is
 * rejected. Nothing is cached here, so each get() resolves both inputs and calls the module again.
 */
package com.ralleria.android.neutron.account.internal.accountconnect;

import androidx.fragment.app.FragmentActivity;

import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigator;
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountConnectActivityProviderModule_ProvideHelpshiftNavigatorFactory implements Factory<HelpshiftNavigator> {
  private final AccountConnectActivityProviderModule module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<HelpshiftNavigatorFactory> helpshiftNavigatorFactoryProvider;

  public AccountConnectActivityProviderModule_ProvideHelpshiftNavigatorFactory(AccountConnectActivityProviderModule module, Provider<FragmentActivity> activityProvider, Provider<HelpshiftNavigatorFactory> helpshiftNavigatorFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.helpshiftNavigatorFactoryProvider = helpshiftNavigatorFactoryProvider;
  }

  @Override
  public HelpshiftNavigator get() {
    // Arguments are evaluated left to right, so the activity is obtained before the navigator
    // factory; if the activity provider throws, the factory provider is never called.
    return provideHelpshiftNavigator(module, activityProvider.get(), helpshiftNavigatorFactoryProvider.get());
  }

  public static AccountConnectActivityProviderModule_ProvideHelpshiftNavigatorFactory create(AccountConnectActivityProviderModule module, Provider<FragmentActivity> activityProvider, Provider<HelpshiftNavigatorFactory> helpshiftNavigatorFactoryProvider) {
    return new AccountConnectActivityProviderModule_ProvideHelpshiftNavigatorFactory(module, activityProvider, helpshiftNavigatorFactoryProvider);
  }

  public static HelpshiftNavigator provideHelpshiftNavigator(
      AccountConnectActivityProviderModule instance, FragmentActivity activity,
      HelpshiftNavigatorFactory factory) {
    // The module combines the activity and the factory into the navigator; a null return raises
    // NullPointerException with this message because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideHelpshiftNavigator(activity,factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
