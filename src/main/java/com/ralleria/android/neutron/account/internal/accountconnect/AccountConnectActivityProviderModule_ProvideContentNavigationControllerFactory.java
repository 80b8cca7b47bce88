/*
 * Supplies a ContentNavigationController by giving the module both the FragmentActivity and a
 * ContentNavigationControllerFactory taken from two providers. The module's
 * provideContentNavigationController performs the construction. A null result is rejected. Nothing
 * is cached here, so each get() resolves both dependencies afresh.
 */
package com.ralleria.android.neutron.account.internal.accountconnect;

import androidx.fragment.app.FragmentActivity;

import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController;
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationControllerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountConnectActivityProviderModule_ProvideContentNavigationControllerFactory implements Factory<ContentNavigationController> {
  private final AccountConnectActivityProviderModule module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ContentNavigationControllerFactory> factoryProvider;

  public AccountConnectActivityProviderModule_ProvideContentNavigationControllerFactory(AccountConnectActivityProviderModule module, Provider<FragmentActivity> activityProvider, Provider<ContentNavigationControllerFactory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ContentNavigationController get() {
    // Java evaluates arguments left to right, so the activity provider is queried before the
    // factory provider; a failure in the activity provider leaves the factory provider uncalled.
    return provideContentNavigationController(module, activityProvider.get(), factoryProvider.get());
  }

  public static AccountConnectActivityProviderModule_ProvideContentNavigationControllerFactory create(AccountConnectActivityProviderModule module, Provider<FragmentActivity> activityProvider, Provider<ContentNavigationControllerFactory> factoryProvider) {
    return new AccountConnectActivityProviderModule_ProvideContentNavigationControllerFactory(module, activityProvider, factoryProvider);
  }

  public static ContentNavigationController provideContentNavigationController(
      AccountConnectActivityProviderModule instance, FragmentActivity activity,
      ContentNavigationControllerFactory factory) {
    // The module receives the activity and the factory and decides how they combine; a null return
    // throws NullPointerException with this message because the binding is not @Nullable.
    return Preconditions.checkNotNull(instance.provideContentNavigationController(activity,factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
