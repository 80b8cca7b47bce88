/*
 * Yields a PaywallNavigator by passing a FragmentActivity and a PaywallNavigatorFactory to
 * WebApiInternalProviderModule.providePaywallNavigatorFactory. Both inputs come from Providers
 * that are read in get(). The static method then rejects a null navigator before it is returned.
 */
package com.ralleria.android.neutron.webapi.internal.dagger;

import androidx.fragment.app.FragmentActivity;

import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator;
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebApiInternalProviderModule_ProvidePaywallNavigatorFactoryFactory implements Factory<PaywallNavigator> {
  private final WebApiInternalProviderModule module;

  private final Provider<FragmentActivity> activityProvider;

  /**
   * Supplies the PaywallNavigatorFactory that the module method combines with the activity.
   */
  private final Provider<PaywallNavigatorFactory> paywallNavigatorFactoryProvider;

  public WebApiInternalProviderModule_ProvidePaywallNavigatorFactoryFactory(
      WebApiInternalProviderModule module, Provider<FragmentActivity> activityProvider,
      Provider<PaywallNavigatorFactory> paywallNavigatorFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.paywallNavigatorFactoryProvider = paywallNavigatorFactoryProvider;
  }

  @Override
  public PaywallNavigator get() {
    // The activity is fetched before the PaywallNavigatorFactory, both on every call, so the
    // navigator is built against whatever activity the Provider returns at that time.
    return providePaywallNavigatorFactory(module, activityProvider.get(), paywallNavigatorFactoryProvider.get());
  }

  public static WebApiInternalProviderModule_ProvidePaywallNavigatorFactoryFactory create(
      WebApiInternalProviderModule module, Provider<FragmentActivity> activityProvider,
      Provider<PaywallNavigatorFactory> paywallNavigatorFactoryProvider) {
    return new WebApiInternalProviderModule_ProvidePaywallNavigatorFactoryFactory(module, activityProvider, paywallNavigatorFactoryProvider);
  }

  public static PaywallNavigator providePaywallNavigatorFactory(
      WebApiInternalProviderModule instance, FragmentActivity activity,
      PaywallNavigatorFactory paywallNavigatorFactory) {
    // The module method returns a PaywallNavigator; a null from it raises a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.providePaywallNavigatorFactory(activity, paywallNavigatorFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
