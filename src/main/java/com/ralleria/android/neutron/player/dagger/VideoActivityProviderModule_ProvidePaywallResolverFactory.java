/*
 * Supplies a PaywallResolver that the module builds from a PaywallNavigator and an
 * AuthCheckInfoRepository, each fetched from its own Provider on every get call. The navigator
 * input has the type the PaywallNavigator factory in this package yields, so the resolver can sit
 * downstream of the activity-bound navigator when wired that way.
 */
package com.ralleria.android.neutron.player.dagger;

import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository;
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator;
import com.ralleria.android.neutron.player.paywall.PaywallResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoActivityProviderModule_ProvidePaywallResolverFactory implements Factory<PaywallResolver> {
  private final VideoActivityProviderModule module;

  private final Provider<PaywallNavigator> navigatorProvider;

  private final Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider;

  public VideoActivityProviderModule_ProvidePaywallResolverFactory(
      VideoActivityProviderModule module, Provider<PaywallNavigator> navigatorProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider) {  
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.authCheckInfoRepositoryProvider = authCheckInfoRepositoryProvider;
  }

  @Override
  public PaywallResolver get() {  
    // The navigator is fetched first, then the repository. If the navigator Provider throws, the
    // repository Provider is never called.
    return providePaywallResolver(module, navigatorProvider.get(), authCheckInfoRepositoryProvider.get());
  }

  public static VideoActivityProviderModule_ProvidePaywallResolverFactory create(VideoActivityProviderModule module, Provider<PaywallNavigator> navigatorProvider, Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider) {  
    return new VideoActivityProviderModule_ProvidePaywallResolverFactory(module, navigatorProvider, authCheckInfoRepositoryProvider);
  }

  /**
   * No null check is applied, so whatever the module returns, null included, reaches the caller.
   */
  public static PaywallResolver providePaywallResolver(VideoActivityProviderModule instance, PaywallNavigator navigator, AuthCheckInfoRepository checkInfoRepository) {  
    return instance.providePaywallResolver(navigator, checkInfoRepository);
  }
}
