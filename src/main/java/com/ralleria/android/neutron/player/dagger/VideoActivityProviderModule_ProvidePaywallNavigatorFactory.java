/*
 * Supplies a PaywallNavigator that the module builds from the current VideoActivity and a
 * PaywallNavigatorFactory, both fetched from Providers on each get call. Unlike the
 * PlayerProviderModule factories in this package, its provide step returns the module's result as
 * is, with no null check.
 */
package com.ralleria.android.neutron.player.dagger;

import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator;
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigatorFactory;
import com.ralleria.android.neutron.player.VideoActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoActivityProviderModule_ProvidePaywallNavigatorFactory implements Factory<PaywallNavigator> {
  private final VideoActivityProviderModule module;

  private final Provider<VideoActivity> activityProvider;

  private final Provider<PaywallNavigatorFactory> paywallNavigatorFactoryProvider;

  public VideoActivityProviderModule_ProvidePaywallNavigatorFactory(
      VideoActivityProviderModule module, Provider<VideoActivity> activityProvider,
      Provider<PaywallNavigatorFactory> paywallNavigatorFactoryProvider) {  
    this.module = module;
    this.activityProvider = activityProvider;
    this.paywallNavigatorFactoryProvider = paywallNavigatorFactoryProvider;
  }

  @Override
  public PaywallNavigator get() {  
    // The activity is fetched before the navigator factory, following argument order, and both are
    // passed to the module in that order.
    return providePaywallNavigator(module, activityProvider.get(), paywallNavigatorFactoryProvider.get());
  }

  public static VideoActivityProviderModule_ProvidePaywallNavigatorFactory create(VideoActivityProviderModule module, Provider<VideoActivity> activityProvider, Provider<PaywallNavigatorFactory> paywallNavigatorFactoryProvider) {  
    return new VideoActivityProviderModule_ProvidePaywallNavigatorFactory(module, activityProvider, paywallNavigatorFactoryProvider);
  }

  /**
   * A null from the module passes straight through to the caller of get.
   */
  public static PaywallNavigator providePaywallNavigator(VideoActivityProviderModule instance, VideoActivity activity, PaywallNavigatorFactory paywallNavigatorFactory) {  
    return instance.providePaywallNavigator(activity, paywallNavigatorFactory);
  }
}
