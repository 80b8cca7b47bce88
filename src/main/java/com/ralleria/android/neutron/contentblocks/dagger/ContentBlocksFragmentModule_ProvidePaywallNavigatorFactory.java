/*
 * Yields a PaywallNavigator tied to a ContentBlocksFragment by handing a PaywallNavigatorFactory
 * and the fragment to ContentBlocksFragmentModule.providePaywallNavigator. get() reads both
 * providers on each call and routes through the static method, which guards against a null result.
 * The container navigation controller factory in this package also consumes a
 * PaywallNavigatorFactory, but that class takes the activity, whereas this one works per fragment.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.ralleria.android.neutron.contentblocks.ContentBlocksFragment;
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator;
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksFragmentModule_ProvidePaywallNavigatorFactory implements Factory<PaywallNavigator> {
  private final ContentBlocksFragmentModule module;

  /**
   * Factory the module uses to create the paywall navigator.
   */
  private final Provider<PaywallNavigatorFactory> paywallNavigatorFactoryProvider;

  /**
   * Fragment the navigator is created for; it is fetched again on every get().
   */
  private final Provider<ContentBlocksFragment> fragmentProvider;

  public ContentBlocksFragmentModule_ProvidePaywallNavigatorFactory(
      ContentBlocksFragmentModule module,
      Provider<PaywallNavigatorFactory> paywallNavigatorFactoryProvider,
      Provider<ContentBlocksFragment> fragmentProvider) {
    this.module = module;
    this.paywallNavigatorFactoryProvider = paywallNavigatorFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PaywallNavigator get() {
    // No caching here: each call may produce a new navigator, depending on the module and on how
    // the providers are scoped.
    return providePaywallNavigator(module, paywallNavigatorFactoryProvider.get(), fragmentProvider.get());
  }

  public static ContentBlocksFragmentModule_ProvidePaywallNavigatorFactory create(
      ContentBlocksFragmentModule module,
      Provider<PaywallNavigatorFactory> paywallNavigatorFactoryProvider,
      Provider<ContentBlocksFragment> fragmentProvider) {
    return new ContentBlocksFragmentModule_ProvidePaywallNavigatorFactory(module, paywallNavigatorFactoryProvider, fragmentProvider);
  }

  public static PaywallNavigator providePaywallNavigator(ContentBlocksFragmentModule instance,
      PaywallNavigatorFactory paywallNavigatorFactory, ContentBlocksFragment fragment) {
    // A null from the module raises NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.providePaywallNavigator(paywallNavigatorFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
